package app.animation;

import app.collection.StateVector;
import app.ui.ActivationCheck;
import app.runtime.ComposeConstants;
import app.runtime.ComposeRegistry;
import app.runtime.ContentUpdate;
import app.runtime.EmptySlot;
import app.runtime.GroupComposer;
import app.runtime.ObservableState;
import app.runtime.ScopeUpdate;
import app.runtime.StateFactory;

import kotlin.jvm.functions.Function2;

public final class DragScrollState {
    /**
     * Backing array starts with room for 16 entries.
     */
    public final StateVector anchoredDrags = new StateVector(new AnimatableFloatState[16]);
    public final ObservableState isDragging = StateFactory.mutableStateOf(Boolean.FALSE);
    /**
     * Long.MIN_VALUE marks that no frame time is known yet.
     */
    public long lastFrameTime = Long.MIN_VALUE;
    public final ObservableState isEnabled = StateFactory.mutableStateOf(Boolean.TRUE);

    public final void Content(int changed, GroupComposer composer) {
        composer.startRestartGroup(-318043801);
        // 4 means this instance changed and 2 means unchanged, merged with the caller's bits.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        // With dirty & 3 equal to 2, nothing changed and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposeConstants.EMPTY;
            // The EMPTY sentinel marks first composition; the state is created once and
            // remembered.
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            ComposeRegistry composeRegistry = (ComposeRegistry) remembered;
            // The effect runs only while enabled or dragging.
            if (((Boolean) this.isEnabled.getValue()).booleanValue() || ((Boolean) this.isDragging.getValue()).booleanValue()) {
                composer.startReplaceGroup(-144783432);
                boolean changedSelf = composer.changed(this);
                Object effect = composer.rememberedValue();
                // Rebuilt when this instance changes so the effect never refers to an old owner.
                if (changedSelf || effect == empty) {
                    effect = new ActivationCheck(composeRegistry, this, null);
                    composer.updateRememberedValue(effect);
                }
                StateFactory.launchedEffect(composer, (Function2) effect, this);
                composer.endGroup(false);
            } else {
                // An empty group keeps the group structure consistent when the effect is not
                // shown.
                composer.startReplaceGroup(-143396709);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        // A non-null scope can recompose later; it reruns Content with the same changed bits.
        if (scope != null) {
            scope.updateBlock = new ContentUpdate(this, changed, 15);
        }
    }
}
