/*
 * Keeps an animatable value of any type that a TwoWayConverter can turn into an AnimationVector,
 * along with its running flag, its target, and a MutatorMutex that serializes changes. snapTo and
 * animateTo$default both run their work through the mutex at default priority, so a new call
 * cancels a running one of equal or lower priority. snapToBounds clamps each vector component to
 * minBounds and maxBounds. stopAnimation is the shared reset of velocity, frame time and the
 * running flag.
 */
package app.animation;

import androidx.compose.animation.core.AnimatableRunAnimation;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector3D;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.MutatePriority;
import androidx.compose.animation.core.MutatorMutex;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class AnimatedValue {
    public final TwoWayConverter converter;
    public final Object visibilityThreshold;
    public final AnimationState animationState;
    public final MutableState isAnimating;
    public final MutableState targetState;
    public final MutatorMutex mutatorMutex;
    public final AnimationVector maxBounds;
    public final AnimationVector minBounds;
    public final AnimationVector flingMaxBounds;
    public final AnimationVector flingMinBounds;

    /**
     * Bit 4 of mask marks visibilityThreshold as omitted, and null is then passed on. For example,
     * mask 4 drops the argument and mask 0 keeps it.
     */
    public AnimatedValue(Object initialValue, TwoWayConverter converter, Object visibilityThreshold, int mask) {
        this(initialValue, converter, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    public AnimatedValue(Object initialValue, TwoWayConverter converter, Object visibilityThreshold) {
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
        // Mask 60: the velocity vector, both frame times and isRunning take their defaults.
        this.animationState = new AnimationState(converter, initialValue, null, Long.MIN_VALUE, Long.MIN_VALUE, false);
        this.isAnimating = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // The target begins equal to the initial value, so a fresh value reads as settled.
        this.targetState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        this.mutatorMutex = new MutatorMutex();
        // SpringSpec(visibilityThreshold = visibilityThreshold) with the default damping ratio and stiffness.
        new SpringSpec(1.0F, 1500.0F, visibilityThreshold);
        // The velocity vector's dimension comes from the converter, so the bounds built below have
        // as many components as the value type.
        AnimationVector axis = this.animationState.getVelocityVector();
        // Default bounds are picked by the dimension of the velocity vector.
        boolean isLinear = axis instanceof AnimationVector1D;
        // Fling bounds and working bounds start out as the same default objects.
        // (Compose keeps these infinity bounds in private vals of Animatable.kt; they are built here with AnimationVector(...).)
        float lo = Float.NEGATIVE_INFINITY;
        float hi = Float.POSITIVE_INFINITY;
        // Any vector that is not 1D, 2D or 3D falls through to the four-component case.
        this.flingMinBounds = isLinear ? AnimationVectorsKt.AnimationVector(lo) : axis instanceof AnimationVector2D ? AnimationVectorsKt.AnimationVector(lo, lo) : axis instanceof AnimationVector3D ? AnimationVectorsKt.AnimationVector(lo, lo, lo) : AnimationVectorsKt.AnimationVector(lo, lo, lo, lo);
        this.flingMaxBounds = isLinear ? AnimationVectorsKt.AnimationVector(hi) : axis instanceof AnimationVector2D ? AnimationVectorsKt.AnimationVector(hi, hi) : axis instanceof AnimationVector3D ? AnimationVectorsKt.AnimationVector(hi, hi, hi) : AnimationVectorsKt.AnimationVector(hi, hi, hi, hi);
        // The working bounds are the very same objects as the fling bounds, which lets
        // snapToBounds skip clamping while neither has been replaced.
        this.minBounds = flingMinBounds;
        this.maxBounds = flingMaxBounds;
    }

    public static final Object snapToBounds(AnimatedValue animatedValue, Object value) {
        TwoWayConverter converter = animatedValue.converter;
        AnimationVector upperBounds = animatedValue.maxBounds;
        AnimationVector lowerBounds = animatedValue.minBounds;
        // Clamping runs only when a bound differs from its default. With the shared infinite
        // defaults, the value is returned untouched.
        if (!Intrinsics.areEqual(lowerBounds, animatedValue.flingMinBounds) || !Intrinsics.areEqual(upperBounds, animatedValue.flingMaxBounds)) {
            AnimationVector vector = (AnimationVector) converter.getConvertToVector().invoke(value);
            int size = vector.getSize();
            boolean clamped = false;
            // Example with bounds [0, 10] on a 1D value: 12 becomes 10, -3 becomes 0, and 5 is
            // left alone.
            for (int index = 0; index < size; index++) {
                if (vector.get(index) < lowerBounds.get(index) || vector.get(index) > upperBounds.get(index)) {
                    vector.set(index, RangesKt.coerceIn(vector.get(index), lowerBounds.get(index), upperBounds.get(index)));
                    clamped = true;
                }
            }
            // The value is converted back only when some component changed, so an in-range value
            // is returned as the same object.
            if (clamped) {
                return converter.getConvertFromVector().invoke(vector);
            }
        }
        return value;
    }

    public static final void stopAnimation(AnimatedValue animatedValue) {
        AnimationState animationState = animatedValue.animationState;
        // Zeroing velocity keeps a following animateTo from inheriting leftover speed.
        // Long.MIN_VALUE marks that no frame time is recorded.
        animationState.getVelocityVector().reset();
        animationState.setLastFrameTimeNanos(Long.MIN_VALUE);
        animatedValue.isAnimating.setValue(Boolean.FALSE);
    }

    public static Object animateTo$default(AnimatedValue animatedValue, Object targetValue, AnimationSpec animationSpec, Function1 callback, Continuation continuation, int mask) {
        // Bit 8 of mask means no per-frame callback was given.
        if ((mask & 8) != 0) {
            callback = null;
        }
        // The stored velocity vector is converted to the value type and back, so the new animation
        // starts with the speed the value already has.
        Object initialVelocity = animatedValue.converter.getConvertFromVector().invoke(animatedValue.animationState.getVelocityVector());
        // The animation starts from the current value rather than from the previous target, so an
        // interrupted animation continues from where it stood.
        TargetBasedAnimation animation = new TargetBasedAnimation(animationSpec, animatedValue.converter, animatedValue.getCurrentValue(), targetValue, (AnimationVector) animatedValue.converter.getConvertToVector().invoke(initialVelocity));
        // The last frame time is handed to the run as its start time; after stopAnimation it is
        // Long.MIN_VALUE.
        return animatedValue.mutatorMutex.mutate(MutatePriority.Default, new AnimatableRunAnimation(animatedValue, initialVelocity, animation, animatedValue.animationState.getLastFrameTimeNanos(), callback, null), continuation);
    }

    public final Object getCurrentValue() {
        return this.animationState.getValue();
    }

    /**
     * snapTo goes through the same mutex as animateTo$default, so an animation in progress is
     * cancelled before the snap is applied.
     */
    public final Object snapTo(Object targetValue, Continuation continuation) {
        Object result = this.mutatorMutex.mutate(MutatePriority.Default, new AnchoredSnapContinuation(this, targetValue, null), continuation);
        // A suspended mutate result is passed up so the caller suspends as well; a completed one
        // is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
