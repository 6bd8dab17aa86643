/*
 * Holds a list of AnimatableFloatState entries plus running and refresh flags. Its Content
 * composable keeps a frame-loop effect alive while either flag is true. Content is a restartable
 * group: it skips when nothing changed, remembers one nullable state that it hands to the loop,
 * and registers itself again so Compose can recompose it alone.
 */
package app.animation;

import androidx.compose.animation.core.InfiniteTransitionRunFrameLoop;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.collection.MutableVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragScrollState {
    /**
     * Starts with room for 16 entries and a size of 0.
     */
    public final MutableVector animations = new MutableVector(new AnimatableFloatState[16], 0);
    public final MutableState refreshChildNeeded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Long.MIN_VALUE means no start time has been recorded yet.
     */
    public long startTimeNanos = Long.MIN_VALUE;
    /**
     * Starts true, so the effect is launched on the first composition.
     */
    public final MutableState isRunning = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public final void Content(int changed, Composer composer) {
        composer.startRestartGroup(-318043801);
        // dirty gets 4 when this instance changed and 2 otherwise, ORed with the caller's flags. A
        // low pair reading exactly 2 means "same as last time", and bit 1 can still force the body
        // to run.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Comparing against the empty sentinel creates the state once for this slot and reuses
            // it on every recomposition.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState toolingOverride = (MutableState) remembered;
            // The effect runs only while running or while a child refresh is needed.
            if (((Boolean) this.isRunning.getValue()).booleanValue() || ((Boolean) this.refreshChildNeeded.getValue()).booleanValue()) {
                // The two branches use distinct replace groups, so the remembered slots of one
                // branch are never read by the other when the flags flip.
                composer.startReplaceGroup(-144783432);
                boolean changedSelf = composer.changed(this);
                Object effect = composer.rememberedValue();
                // A new loop object is built when this instance changed or nothing was stored yet;
                // otherwise the stored one is reused.
                if (changedSelf || effect == empty) {
                    // InfiniteTransition.run's frame loop (the stand-in's; not the app's SuspendBlock).
                    effect = new InfiniteTransitionRunFrameLoop(toolingOverride, this, null);
                    composer.updateRememberedValue(effect);
                }
                // Keyed on this, so the effect restarts only when the DragScrollState instance
                // itself changes, and it is cancelled when the else branch is taken.
                EffectsKt.LaunchedEffect(this, (Function2) effect, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-143396709);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) (c, f) -> {
                // Bit 1 is ORed in so the restarted call runs its body even when nothing else
                // changed.
                Content(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) c);
                return Unit.INSTANCE;
            });
        }
    }
}
