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
    public final MutableState placesState;
    public final MutableState verifyNameState;
    public final MutableIntState screenState;
    public final MainActivity activity;
    public final boolean statusFlag;
    public final ActivityResultLauncher statusHandle;
    public final MutableState statusState;

    public MainContent(BearingApplication bearingApplication, MutableState placesState, MutableState verifyNameState, MutableIntState screenState, MainActivity mainActivity, boolean z, ActivityResultLauncher statusHandle, MutableState statusState) {
        this.application = bearingApplication;
        this.placesState = placesState;
        this.verifyNameState = verifyNameState;
        this.screenState = screenState;
        this.activity = mainActivity;
        this.statusFlag = z;
        this.statusHandle = statusHandle;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        MutableState composeRegistry;
        MutableState composeRegistry2;
        PaddingValues it = (PaddingValues) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        Intrinsics.checkNotNullParameter(it, "padding");
        // Bits 1 and 2 are filled in only when both are clear, with 4 if f(it) is true and 2
        // otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(it) ? 4 : 2;
        }
        // The second argument is false only when intValue & 19 equals 18, as with 18 or 50. In
        // that case skipToGroupEnd() runs and nothing is drawn.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            Modifier paddingModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), it);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentMap = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, paddingModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // startReusableNode() here pairs with the endNode() that closes this branch, and the
            // Updater.set calls and the hash check sit between them.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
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
            int g = this.screenState.getIntValue();
            BearingApplication bearingApplication = this.application;
            if (g == 0) {
                composer.startReplaceGroup(-685283730);
                ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                Density density = (Density) composer.consume(localDensity);
                float densityValue = density.getDensity();
                // Font scale is capped at 1.3
                float min = Math.min(density.getFontScale(), 1.3f);
                // Only the second value is clamped and density is kept, so a scale of 1.5 becomes
                // 1.3 and 1.0 stays 1.0.
                Density boundedScale = DensityKt.Density(densityValue, min);
                CompositionLocalKt.CompositionLocalProvider(localDensity.provides(boundedScale), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1026785312, true, new StatusContent(bearingApplication, this.activity, this.statusFlag, this.statusHandle, this.statusState), composer, 54), composer, 56);
                composer.endReplaceGroup();
            } else {
                Object empty = Composer.Companion.getEmpty();
                if (g != 1) {
                    if (g != 2) {
                        composer.startReplaceGroup(-692221158);
                    } else {
                        composer.startReplaceGroup(-1269010574);
                        composeRegistry = this.verifyNameState;
                        String name = (String) composeRegistry.getValue();
                        boolean invalid = composer.changed(composeRegistry);
                        Object nextSlot = composer.rememberedValue();
                        // The callback is built and stored only when f reports true or the slot
                        // still holds the Composer.Empty marker. Otherwise the stored object is reused.
                        if (invalid || nextSlot == empty) {
                            nextSlot = new StateSetterCallback(composeRegistry, 1);
                            composer.updateRememberedValue(nextSlot);
                        }
                        Function1 onName = (Function1) nextSlot;
                        int i = BearingApplication.$stable;
                        ScreensKt.VerifyCheckScreen(bearingApplication, name, onName, composer, 8);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1269012692);
                    composeRegistry2 = this.placesState;
                    boolean invalid2 = composer.changed(composeRegistry2);
                    Object nextSlot2 = composer.rememberedValue();
                    if (invalid2 || nextSlot2 == empty) {
                        nextSlot2 = new StateSetterCallback(composeRegistry2, 0);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Function1 onDone = (Function1) nextSlot2;
                    int i2 = BearingApplication.$stable;
                    ScreensKt.PlacesScreen(bearingApplication, onDone, composer, 8);
                    composer.endReplaceGroup();
                }
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
