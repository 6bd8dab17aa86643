/*
 * Holds one float animation owned by a DragScrollState: the value readers see, the start and end
 * values, and a TargetBasedAnimation between them built from a TimedAnimationSpec. Reads go
 * through getValue to a snapshot MutableState, so a composable that reads it recomposes whenever
 * that state is written.
 */
package app.animation;

import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.FloatCompanionObject;

public final class AnimatableFloatState implements State {
    public boolean isAnimating;
    public boolean needsUpdate;
    public long lastTime;
    public final DragScrollState owner;
    public Float initialValue;
    public Float targetValue;
    public final MutableState valueState;
    public TargetBasedAnimation animation;

    public AnimatableFloatState(DragScrollState owner, Float initialValue, Float targetValue, TimedAnimationSpec animationSpec) {
        // The converter maps a Float to and from a one-dimensional vector, which is the form the
        // animation computes in.
        TwoWayConverter converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        // The value starts at the initial value.
        this.valueState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        // The animation runs from the initial to the target value with no initial velocity vector.
        this.animation = new TargetBasedAnimation(animationSpec, converter, this.initialValue, this.targetValue, null);
    }

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        // Reading through the snapshot state is what lets a reading composable observe changes.
        return this.valueState.getValue();
    }
}
