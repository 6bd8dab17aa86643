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
    public Float lowerBound;
    public Float upperBound;
    public final MutableState valueState;
    public TargetBasedAnimation animation;

    public AnimatableFloatState(DragScrollState dragScrollState, Float lowerBound, Float upperBound, TimedAnimationSpec timedAnimationSpec) {
        TwoWayConverter converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        this.owner = dragScrollState;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        // The value starts at the lower bound.
        this.valueState = SnapshotStateKt.mutableStateOf(lowerBound, SnapshotStateKt.structuralEqualityPolicy());
        // The animation runs from the lower to the upper bound with no initial velocity vector.
        this.animation = new TargetBasedAnimation(timedAnimationSpec, converter, this.lowerBound, this.upperBound, null);
    }

    @Override // androidx.compose.runtime.State
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
