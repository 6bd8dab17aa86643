package app.animation;

import app.runtime.ObservableState;
import app.runtime.StateFactory;
import app.runtime.ValueState;

public final class AnimatableFloatState implements ValueState {
    public boolean isAnimating;
    public boolean needsUpdate;
    public long lastTime;
    public final DragScrollState owner;
    public Float lowerBound;
    public Float upperBound;
    public final ObservableState valueState;
    public AnchoredAnimationSpec animation;

    public AnimatableFloatState(DragScrollState dragScrollState, Float lowerBound, Float upperBound, TimedAnimationSpec timedAnimationSpec) {
        VectorConverter converter = AnimationDefaults.floatConverter;
        this.owner = dragScrollState;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        // The value starts at the lower bound.
        this.valueState = StateFactory.mutableStateOf(lowerBound);
        // The animation runs from the lower to the upper bound with no initial velocity vector.
        this.animation = new AnchoredAnimationSpec(timedAnimationSpec, converter, this.lowerBound, this.upperBound, null);
    }

    @Override // app.runtime.ValueState
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
