package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class has two bodies. Index 0 is a cancel-labelled button, and any other index is the
 * precision-hold panel.
 */
public final class PrecisionHoldLambda implements Function2 {
    public final int screenIndex;
    public final BearingApplication application;
    public final MutableState stateHolder;

    public PrecisionHoldLambda(BearingApplication application, MutableState stateHolder, int screenIndex) {
        this.screenIndex = screenIndex;
        this.application = application;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.screenIndex) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        BearingApplication bearingApplication = application;
                        // Unlike setters that capture only stateHolder, this action captures
                        // application. It is rebuilt whenever the change check on application
                        // reports a change, not just on the first pass.
                        boolean changedApplication = composer.changedInstance(bearingApplication);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedApplication || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new SettingsAction(bearingApplication, this.stateHolder, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.importAndSealLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Modifier modifier = PaddingKt.padding(Modifier.Companion, 16);
                        MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundKeyHash$iv = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap$iv = composer.getCurrentCompositionLocalMap();
                        Modifier materialized$iv = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
                        // Emit the column layout node
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory$iv$iv);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, measurePolicy$iv, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash$iv)) {
                            composer.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv));
                            composer.apply(Integer.valueOf(compoundKeyHash$iv), setKeyHash$iv);
                        }
                        Updater.set(composer, materialized$iv, ComposeUiNode.Companion.getSetModifier());
                        // The same accentColor tints the heading and the progress bar below.
                        long color$iv2 = RecordComponents.accentColor;
                        // The eight-second figure is fixed text; no timer or duration is set in
                        // this class.
                        TextKt.Text("Precision hold \u00b7 8 seconds", null, color$iv2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 390, 0, 131066);
                        TextKt.Text("Keep the phone still while fixes are averaged.", null, Color.Companion.getWhite(), 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 390, 0, 65530);
                        ProgressIndicatorKt.LinearProgressIndicator(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                0.0F, 8, 0.0F, 0.0F), color$iv2, 0L, 0, 0.0F, composer, 54, 28);
                        BearingApplication bearingApplication = application;
                        boolean changedApplication = composer.changedInstance(bearingApplication);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedApplication || rememberedValue2 == Composer.Companion.getEmpty()) {
                            // This reference is bound to cancelPrecisionHolds on the current
                            // application. It is rebuilt on the same condition as the case 0
                            // action, so it never keeps an older application.
                            CancelHoldsReference cancelReference = new CancelHoldsReference(bearingApplication);
                            composer.updateRememberedValue(cancelReference);
                            rememberedValue2 = cancelReference;
                        }
                        // The button label comes from a ButtonLabel built with stateHolder and
                        // index 0 ("Cancel hold" / "Cancel holds"), under key 1235361401.
                        ButtonKt.TextButton((Function0) (FunctionReference) rememberedValue2, null, false, null, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1235361401, true, new ButtonLabel(this.stateHolder, 0), composer, 54), composer, 805306368, 510);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /** The bound reference app::cancelPrecisionHolds. */
    static final class CancelHoldsReference extends FunctionReferenceImpl implements Function0 {
        CancelHoldsReference(BearingApplication receiver) {
            super(0, receiver, BearingApplication.class, "cancelPrecisionHolds", "cancelPrecisionHolds()V", 0);
        }

        @Override
        public final Object invoke() {
            ((BearingApplication) this.receiver).cancelPrecisionHolds();
            return Unit.INSTANCE;
        }
    }
}
