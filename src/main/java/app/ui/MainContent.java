/*
 * Fills the scaffold body by building one layout node that fills the available size, is inset by
 * the supplied padding and places a single child screen at the top start chosen by tabState. The
 * states, activity, permission launcher and camera flag are captured at construction and passed on
 * to the screens. The status tab hands them to StatusContent, the places tab hands selectedIdState
 * to a remembered StateSetterCallback, and the verify tab reads verifyLinkState and hands it to
 * another. The node is opened with startReusableNode, configured, given the chosen child and
 * closed with endNode, and that order must be kept.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MainContent implements Function3 {
    public final BearingApplication application;
    public final MutableState selectedIdState;
    public final MutableState verifyLinkState;
    /**
     * Read with getIntValue during composition, so changing it recomposes this body and switches
     * the screen.
     */
    public final MutableIntState tabState;
    public final MainActivity activity;
    /**
     * Passed to StatusContent as given; this class does not read it itself.
     */
    public final boolean cameraGranted;
    public final ActivityResultLauncher permissionRequester;
    public final MutableState screenState;

    public MainContent(BearingApplication application, MutableState selectedIdState, MutableState verifyLinkState, MutableIntState tabState, MainActivity activity, boolean cameraGranted, ActivityResultLauncher permissionRequester, MutableState screenState) {
        this.application = application;
        this.selectedIdState = selectedIdState;
        this.verifyLinkState = verifyLinkState;
        this.tabState = tabState;
        this.activity = activity;
        this.cameraGranted = cameraGranted;
        this.permissionRequester = permissionRequester;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        MutableState verifyLinkState;
        MutableState selectedIdState;
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Bits 1 and 2 are filled in only when both are clear, with 4 if changed(padding) is true and 2
        // otherwise.
        if ((changed & 6) == 0) {
            // For example, with changed 0 and padding reported as changed, changed becomes 4; if
            // padding is unchanged it becomes 2.
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // The second argument is false only when changed & 19 equals 18, as with 18 or 50. In
        // that case skipToGroupEnd() runs and nothing is drawn.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // fillMaxSize comes first, so the padding insets the content inside the full-size
            // area.
            Modifier paddingModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
            // The false argument stops the box from passing its minimum constraints to the child,
            // so the screen keeps its own minimum size.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Narrowed from long to int here so it can be compared with the remembered Integer
            // further down.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentMap = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // startReusableNode() here pairs with the endNode() that closes this branch, and the
            // Updater.set calls and the hash check sit between them.
            composer.startReusableNode();
            // On first composition a new node is made with the factory; on later passes the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, resolved locals and modifier go through Updater.set and the
            // composite key hash through the explicit check below, all after the node exists and
            // before its child.
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, currentMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only when inserting or the value read back differs from it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                composer.updateRememberedValue(Integer.valueOf(hashCode));
                composer.apply(Integer.valueOf(hashCode), setBlock);
            }
            Updater.set(composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
            // 0 shows status, 1 shows places and 2 shows the verify check. Any other value draws
            // nothing but still pairs a startReplaceGroup call with endReplaceGroup.
            int tab = this.tabState.getIntValue();
            BearingApplication application = this.application;
            if (tab == 0) {
                // Each branch opens a replace group with its own key, so remembered callbacks from
                // one tab are never read back as another tab's slots.
                composer.startReplaceGroup(-685283730);
                ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                Density density = (Density) composer.consume(localDensity);
                float densityValue = density.getDensity();
                // Font scale is capped at 1.3
                float min = Math.min(density.getFontScale(), 1.3f);
                // Only the font scale changes: density 2.75 with font scale 1.5 becomes density
                // 2.75 with font scale 1.3, while a font scale of 1.0 passes through unchanged.
                Density boundedScale = DensityKt.Density(densityValue, min);
                // The status screen and everything under it see the capped Density through
                // LocalDensity; the other tabs keep the surrounding one.
                CompositionLocalKt.CompositionLocalProvider(localDensity.provides(boundedScale), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1026785312, true, new StatusContent(application, this.activity, this.cameraGranted, this.permissionRequester, this.screenState), composer, 54), composer, 56);
                composer.endReplaceGroup();
            } else {
                // The marker is compared by identity to tell an empty slot from a stored callback.
                Object empty = Composer.Companion.getEmpty();
                if (tab != 1) {
                    if (tab != 2) {
                        composer.startReplaceGroup(-692221158);
                    } else {
                        composer.startReplaceGroup(-1269010574);
                        verifyLinkState = this.verifyLinkState;
                        // Reading the link here subscribes this body to verifyLinkState, so each
                        // edit recomposes and passes the new text down.
                        String link = (String) verifyLinkState.getValue();
                        boolean invalid = composer.changed(verifyLinkState);
                        Object nextSlot = composer.rememberedValue();
                        // The callback is built and stored only when changed reports true or the slot
                        // still holds the Composer.Empty marker. Otherwise the stored object is reused.
                        if (invalid || nextSlot == empty) {
                            // Variant 1 of StateSetterCallback wraps the link state and is passed
                            // to the screen as its change handler.
                            nextSlot = new StateSetterCallback(verifyLinkState, 1);
                            composer.updateRememberedValue(nextSlot);
                        }
                        Function1 onLinkChange = (Function1) nextSlot;
                        int i = BearingApplication.$stable;
                        ScreensKt.VerifyCheckScreen(application, link, onLinkChange, composer, 8);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1269012692);
                    selectedIdState = this.selectedIdState;
                    boolean invalid2 = composer.changed(selectedIdState);
                    Object nextSlot2 = composer.rememberedValue();
                    if (invalid2 || nextSlot2 == empty) {
                        // Variant 0 wraps selectedIdState and is given to PlacesScreen as its
                        // onDone callback.
                        nextSlot2 = new StateSetterCallback(selectedIdState, 0);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Function1 onDone = (Function1) nextSlot2;
                    int i2 = BearingApplication.$stable;
                    ScreensKt.PlacesScreen(application, onDone, composer, 8);
                    composer.endReplaceGroup();
                }
            }
            // Closes the node opened by startReusableNode, after whichever child was chosen.
            composer.endNode();
        } else {
            // When composition can be skipped, the earlier node and child are left as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
