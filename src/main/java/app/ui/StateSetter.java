/*
 * Writes a single fixed value, picked by valueIndex, into one MutableState each time invoke runs,
 * and returns Unit. The values are Boolean false or true, null, an empty string, or one of the
 * screen names about, options, main, recent and zones. Several indices share a value: for example,
 * 6, 7 and 9 all write options.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    /**
     * Any int is accepted. Indices 0 to 28 pick a case, and every other value falls to the
     * default.
     */
    public final int valueIndex;
    public final MutableState state;

    public StateSetter(MutableState state, int valueIndex) {
        this.valueIndex = valueIndex;
        this.state = state;
    }

    /**
     * The current value is never read, so repeated calls keep writing the same value.
     */
    @Override
    public final Object invoke() {
        int i = valueIndex;
        MutableState state = this.state;
        switch (i) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(null);
                break;
            case 2:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
                state.setValue(null);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue("about");
                break;
            case 6:
                state.setValue("options");
                break;
            case 7:
                state.setValue("options");
                break;
            case 8:
                state.setValue("main");
                break;
            case 9:
                state.setValue("options");
                break;
            case 10:
                state.setValue("recent");
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                state.setValue(Boolean.TRUE);
                break;
            case 14:
                state.setValue("main");
                break;
            case 15:
                state.setValue("zones");
                break;
            case 16:
                state.setValue(Boolean.TRUE);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                state.setValue(null);
                break;
            case 19:
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(null);
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            case 22:
                state.setValue(Boolean.TRUE);
                break;
            case 23:
                state.setValue(Boolean.TRUE);
                break;
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            // Index 28 writes an empty string, which is distinct from the null written by indices
            // 1, 3, 12, 18 and 20.
            case 28:
                state.setValue("");
                break;
            // Indices below 0 or above 28, such as -1 or 29, write true, the same value as indices
            // 2, 13, 16, 19, 22 and 23.
            default:
                state.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
