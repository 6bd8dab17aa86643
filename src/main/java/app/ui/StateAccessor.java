/*
 * A zero-argument lambda bound to one MutableState and a fixed kind, so one class serves many call
 * sites. Kinds 0 to 7 store a constant and return Unit. Kinds 8 and above read the state and
 * return its value, cast or wrapped as the caller expects.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind selects a single read or write on state. No case changes kind or state afterwards.
 */
public final class StateAccessor implements Function0 {
    public final int kind;
    /**
     * The state's value type must suit the chosen kind; a mismatch fails with ClassCastException
     * only when invoked, not at construction.
     */
    public final MutableState state;
    
    public StateAccessor(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        // Kinds 0, 2, 4 and 5 store false; 1 and 3 store true; 6 and 7 store null.
        switch (this.kind) {
            // Kinds that store the same constant behave identically and differ only in which call
            // site builds them.
            case 0: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            
            case 1: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            
            case 2: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            
            case 3: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            
            case 4: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            
            case 5: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            
            case 6: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            
            case 7: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            
            case 8: {
                // Wraps the stored Function1 in a new LazyListIntervalContent on every call.
                return new LazyListIntervalContent((kotlin.jvm.functions.Function1)state.getValue());
            }
            
            case 9: {
                // Invokes the stored Function0 and returns its result cast to LazyLayoutItemProvider. A stored null
                // throws here.
                return (LazyLayoutItemProvider)((Function0)state.getValue()).invoke();
            }
            
            case 10: {
                // Returns the stored value as is, which may be null.
                final Boolean value = (Boolean) state.getValue();
                return value;
            }
            
            case 11: {
                final LayoutCoordinates coordinates;
                // A null value reaches throwIllegalStateException with the message before
                // KotlinNothingValueException is thrown. Kinds 12
                // and 13 behave the same.
                if ((coordinates = (LayoutCoordinates)state.getValue()) == null) {
                    InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return coordinates;
            }
            
            case 12: {
                final LayoutCoordinates coordinates;
                if ((coordinates = (LayoutCoordinates)state.getValue()) == null) {
                    InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return coordinates;
            }
            
            case 13: {
                final LayoutCoordinates coordinates;
                if ((coordinates = (LayoutCoordinates)state.getValue()) == null) {
                    InlineClassHelperKt.throwIllegalStateException("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return coordinates;
            }
            
            // Every kind above 13 takes this branch, casting the stored value to RippleAlpha.
            default: {
                // Negative kinds land here too. A null value is returned as null, since a cast
                // does not reject null.
                return (RippleAlpha) state.getValue();
            }
        }
    }
}
