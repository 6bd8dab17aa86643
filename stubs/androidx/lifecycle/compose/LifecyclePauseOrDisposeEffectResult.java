// Stand-in for AndroidX lifecycle-runtime-compose (androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult): what a resume effect leaves to run on pause or dispose.
package androidx.lifecycle.compose;

public interface LifecyclePauseOrDisposeEffectResult {
    void runPauseOrOnDisposeEffect();
}
