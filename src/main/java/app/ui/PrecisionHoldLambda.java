/*
 * Supplies two Compose content bodies, chosen by a kind fixed at construction. Kind 0 draws a text
 * button whose action is a SettingsAction built from the application and state. Any other kind
 * emits a padded column holding a heading, a line of text, a progress bar and a cancel button.
 * Both bodies skip their work when shouldExecute returns false, and both cache their click action
 * in the composer's remembered slots. The cancel button calls cancelPrecisionHolds on the
 * application through CancelHoldsReference, and its label is a ButtonLabel over the same state.
 */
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
 * This class has two bodies. Kind 0 is the "Import and seal" button, and any other kind is the
 * precision-hold panel.
 */
public final class PrecisionHoldLambda implements Function2 {
    /**
     * Read only in invoke's switch; since it is final, one instance always renders the same body.
     */
    public final int kind;
    public final BearingApplication application;
    /**
     * Never read directly here; it is handed to SettingsAction in kind 0 and to ButtonLabel in the
     * panel.
     */
    public final MutableState state;

    public PrecisionHoldLambda(BearingApplication application, MutableState state, int kind) {
        this.kind = kind;
        this.application = application;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // (changed & 3) != 2 is the first argument and changed & 1 the second. When
                    // shouldExecute returns false, skipToGroupEnd keeps the group's previous
                    // content instead of drawing it again.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        BearingApplication bearingApplication = application;
                        // Unlike setters that capture only the state, this action captures
                        // application. It is rebuilt whenever the change check on application
                        // reports a change, not just on the first pass.
                        boolean changedApplication = composer.changedInstance(bearingApplication);
                        Object importAction = composer.rememberedValue();
                        if (changedApplication || importAction == Composer.Companion.getEmpty()) {
                            // The trailing 1 is fixed for this button and picks SettingsAction's
                            // behaviour; application and state are captured as they are at this
                            // composition.
                            importAction = new SettingsAction(bearingApplication, this.state, 1);
                            composer.updateRememberedValue(importAction);
                        }
                        // The label is the shared ScreensKt.importAndSealLabel composable rather
                        // than a plain string.
                        ButtonKt.TextButton((Function0) importAction, null, false, null, null, null, null, null, null, ScreensKt.importAndSealLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The whole panel gets padding of 16 on every side.
                        Modifier modifier = PaddingKt.padding(Modifier.Companion, 16);
                        // Children stack from the top and align to the start edge, so heading,
                        // text, bar and button appear in call order.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        // keyHash marks this position in the composition. It is compared below
                        // with the remembered value, so the node's key hash is written again only
                        // when it differs.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // Emit the column layout node
                        composer.startReusableNode();
                        // createNode runs only on first insertion; on later passes useNode reuses
                        // the existing node. The Updater writes below apply in both cases. The
                        // node stays open until endNode, so every child composed in between
                        // belongs to this column.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // keyHash is boxed for the comparison; when the remembered hash already
                        // equals it, the apply call is skipped.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                            composer.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        // The same accentColor tints the heading and the progress bar below.
                        long accentColor = RecordComponents.accentColor;
                        TextKt.Text("Precision hold \u00b7 8 seconds", null, accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 390, 0, 131066);
                        // The body line takes the theme's bodySmall style from the current
                        // typography, while the heading above passes no style.
                        TextKt.Text("Keep the phone still while fixes are averaged.", null, Color.Companion.getWhite(), 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 390, 0, 65530);
                        // Full width, with 8 of padding at the top only, which sets the bar apart
                        // from the text above it.
                        ProgressIndicatorKt.LinearProgressIndicator(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                0.0F, 8, 0.0F, 0.0F), accentColor, 0L, 0, 0.0F, composer, 54, 28);
                        BearingApplication bearingApplication = application;
                        // Same rebuild rule as the import action: a new CancelHoldsReference is
                        // remembered whenever application differs from the last composition.
                        boolean changedApplication = composer.changedInstance(bearingApplication);
                        Object cancelAction = composer.rememberedValue();
                        if (changedApplication || cancelAction == Composer.Companion.getEmpty()) {
                            CancelHoldsReference cancelReference = new CancelHoldsReference(bearingApplication);
                            composer.updateRememberedValue(cancelReference);
                            cancelAction = cancelReference;
                        }
                        // The button label comes from a ButtonLabel built with the state and
                        // index 0 ("Cancel hold" / "Cancel holds"), under key 1235361401.
                        ButtonKt.TextButton((Function0) (FunctionReference) cancelAction, null, false, null, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1235361401, true, new ButtonLabel(this.state, 0), composer, 54), composer, 805306368, 510);
                        // Closes the column opened above; both Texts, the progress bar and the
                        // button are its children.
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
        /**
         * The receiver is fixed at construction, so a reference built for one application keeps
         * calling that instance until the panel remembers a new one.
         */
        CancelHoldsReference(BearingApplication receiver) {
            // The name and signature strings describe the referenced method for Kotlin's
            // function-reference equality and toString; they must keep matching
            // cancelPrecisionHolds()V.
            super(0, receiver, BearingApplication.class, "cancelPrecisionHolds", "cancelPrecisionHolds()V", 0);
        }

        @Override
        public final Object invoke() {
            ((BearingApplication) this.receiver).cancelPrecisionHolds();
            return Unit.INSTANCE;
        }
    }
}
