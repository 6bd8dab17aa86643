package app.animation;

import app.runtime.ObservableState;
import app.runtime.StateFactory;
import app.util.ContextUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedValue {
    public final VectorConverter converter;
    public final Object lastValue;
    public final AnimationProgress animationState;
    public final ObservableState isAnimating;
    public final ObservableState targetState;
    public final MutexHolder mutatorMutex;
    public final ValueVector maxBounds;
    public final ValueVector minBounds;
    public final ValueVector flingMaxBounds;
    public final ValueVector flingMinBounds;

    /**
     * Bit 4 of the mask drops the given value and stores null instead.
     */
    public AnimatedValue(Object initialValue, VectorConverter converter, Object obj, int i) {
        this(initialValue, converter, (i & 4) != 0 ? null : obj);
    }

    public AnimatedValue(Object initialValue, VectorConverter converter, Object obj) {
        this.converter = converter;
        this.lastValue = obj;
        this.animationState = new AnimationProgress(converter, initialValue, null, 60);
        this.isAnimating = StateFactory.mutableStateOf(Boolean.FALSE);
        this.targetState = StateFactory.mutableStateOf(initialValue);
        this.mutatorMutex = new MutexHolder();
        new AnchorsHolder(obj);
        ValueVector axis = this.animationState.velocityVector;
        // Default bounds are picked by the dimension of the velocity vector.
        boolean isLinear = axis instanceof LinearAnchors;
        // Fling bounds and working bounds start out as the same default objects.
        this.flingMinBounds = isLinear ? AnimationDefaults.defaultLowerBound1D : axis instanceof StepAnchors ? AnimationDefaults.defaultLowerBound2D : axis instanceof SplitAnchors ? AnimationDefaults.defaultLowerBound3D : AnimationDefaults.defaultLowerBound4D;
        this.flingMaxBounds = isLinear ? AnimationDefaults.defaultUpperBound1D : axis instanceof StepAnchors ? AnimationDefaults.defaultUpperBound2D : axis instanceof SplitAnchors ? AnimationDefaults.defaultUpperBound3D : AnimationDefaults.defaultUpperBound4D;
        this.minBounds = flingMinBounds;
        this.maxBounds = flingMaxBounds;
    }

    public static final Object snapToBounds(AnimatedValue animatedValue, Object obj) {
        VectorConverter converter = animatedValue.converter;
        ValueVector upperBounds = animatedValue.maxBounds;
        ValueVector lowerBounds = animatedValue.minBounds;
        // With both bounds still at their defaults, the value is returned as is, without
        // conversion.
        if (!Intrinsics.areEqual(lowerBounds, animatedValue.flingMinBounds) || !Intrinsics.areEqual(upperBounds, animatedValue.flingMaxBounds)) {
            ValueVector vector = (ValueVector) converter.toVector.invoke(obj);
            int size = vector.size();
            boolean clamped = false;
            for (int index = 0; index < size; index++) {
                if (vector.get(index) < lowerBounds.get(index) || vector.get(index) > upperBounds.get(index)) {
                    // Each component is clamped on its own; with bounds 0 to 10, a component of 12
                    // becomes 10.
                    vector.set(ContextUtils.coerceIn(vector.get(index), lowerBounds.get(index), upperBounds.get(index)), index);
                    clamped = true;
                }
            }
            // Converts back only when something changed, otherwise the same object is returned.
            if (clamped) {
                return converter.fromVector.invoke(vector);
            }
        }
        return obj;
    }

    public static final void stopAnimation(AnimatedValue animatedValue) {
        AnimationProgress animationState = animatedValue.animationState;
        animationState.velocityVector.reset();
        // Long.MIN_VALUE marks that no frame time has been recorded.
        animationState.lastFrameTimeNanos = Long.MIN_VALUE;
        animatedValue.isAnimating.setValue(Boolean.FALSE);
    }

    public static Object animateTo$default(AnimatedValue animatedValue, Object obj, MotionSpec motionSpec, Function1 callback, Continuation continuation, int mask) {
        // Bit 8 of the mask drops the callback.
        if ((mask & 8) != 0) {
            callback = null;
        }
        // The current velocity is round-tripped through the converter to seed the new spec, which
        // starts from the current value.
        Object initialVelocity = animatedValue.converter.fromVector.invoke(animatedValue.animationState.velocityVector);
        AnchoredAnimationSpec animationSpec = new AnchoredAnimationSpec(motionSpec, animatedValue.converter, animatedValue.getCurrentValue(), obj, (ValueVector) animatedValue.converter.toVector.invoke(initialVelocity));
        // Runs under the same mutator mutex that snapTo uses.
        return MutexHolder.mutate(animatedValue.mutatorMutex, new AnimationRunner(animatedValue, initialVelocity, animationSpec, animatedValue.animationState.lastFrameTimeNanos, callback, null), continuation);
    }

    public final Object getCurrentValue() {
        return this.animationState.valueState.getValue();
    }

    public final Object snapTo(Object obj, Continuation continuation) {
        Object result = MutexHolder.mutate(this.mutatorMutex, new AnchoredSnapContinuation(this, obj, null), continuation);
        // The suspension marker is passed through so the caller suspends, otherwise Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
