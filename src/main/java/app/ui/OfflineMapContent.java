/*
 * Captures arguments at construction and replays them as a two-argument composable call, with the
 * constructor used fixing the branch. In the locator branch the records list, line color and join
 * flag feed a remembered RouteCanvasRenderer drawn on a weighted canvas. The first record, if any,
 * becomes a button through RecordSelectAction, and onRetry drives a trailing button. Each branch
 * casts the shared Object fields back to the types its own constructor stored.
 */
package app.ui;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.evidence.Record;
import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 draws BearingTheme from the application, activity and string. Variant 1 draws the
 * offline locator column for the record list, and the meaning of primary, secondary and tertiary
 * changes with the variant.
 */
public final class OfflineMapContent implements Function2 {
    public final int variant;
    /**
     * A line color packed as a long in the locator branch; a time value in the themed branch.
     */
    public final long timeOrColor;
    /**
     * An ArrayList of records in the locator branch, or the BearingApplication in the themed
     * branch.
     */
    public final Object primary;
    /**
     * The join-lines setting for the renderer, or the back-to-capture setting passed to
     * BearingTheme.
     */
    public final boolean flag;
    /**
     * The retry callback, or the MainActivity.
     */
    public final Object secondary;
    /**
     * The record-selection callback, or the link String.
     */
    public final Object tertiary;

    /**
     * Locator-branch constructor; records must be an ArrayList because the branch casts primary
     * back to one.
     */
    public OfflineMapContent(long lineColor, ArrayList records, boolean joinLines, Function0 onRetry, Function1 onSelect) {
        this.variant = 1;
        this.timeOrColor = lineColor;
        this.primary = records;
        this.flag = joinLines;
        this.secondary = onRetry;
        this.tertiary = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed flags are built from the fixed value 9 rather than from changedArg.
                RecordComponents.BearingTheme((BearingApplication) this.primary, (MainActivity) this.secondary, (String) this.tertiary, this.timeOrColor, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                ArrayList records = (ArrayList) this.primary;
                Function0 onRetry = (Function0) this.secondary;
                Function1 onSelect = (Function1) this.tertiary;
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Nothing is drawn when shouldExecute returns false, and skipToGroupEnd() runs instead.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Padding of 12 surrounds the whole column, and the spacedBy(4) arrangement
                    // below puts a gap of 4 between each pair of children.
                    Modifier mapModifier = PaddingKt.padding(Modifier.Companion, 12);
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(4), Alignment.Companion.getStart(), composer2, 6);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentMap = composer2.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer2, mapModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode() pairs with the endNode() that follows the last button.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy and resolved locals are written first, then the composite key
                    // hash when inserting or when the remembered value differs, then the modifier,
                    // all before the first child.
                    Updater.set(composer2, columnLayout, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer2, currentMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(hashCode))) {
                        composer2.updateRememberedValue(Integer.valueOf(hashCode));
                        composer2.apply(Integer.valueOf(hashCode), setBlock);
                    }
                    Updater.set(composer2, composedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The title and the explanation each read LocalTypography, for titleSmall and
                    // bodySmall.
                    TextKt.Text("Offline locator", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer2, 6, 0, 65534);
                    TextKt.Text("Street map unavailable. Photo locations are still saved.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer2, 6, 0, 65534);
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // A non-positive weight throws IllegalArgumentException; the constant 1.0
                    // always passes.
                    if (!(1.0f > 0.0f)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the canvas the column height left after the
                    // two texts and the buttons, so the drawing grows or shrinks with the space.
                    Modifier canvasModifier = fillWidth.then(new LayoutWeightElement(1.0f, true));
                    // | keeps all three checks running. The renderer is rebuilt when any check on
                    // timeOrColor, list or flag reports true, or when the slot holds the marker.
                    boolean dataChanged = composer2.changed(this.timeOrColor) | composer2.changedInstance(records);
                    boolean rendererChanged = composer2.changed(this.flag) | dataChanged;
                    Object remembered = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Object renderer = remembered;
                    // Otherwise the renderer from the previous pass is reused, so unchanged data
                    // does not rebuild it.
                    if (rendererChanged || remembered == empty) {
                        // The last argument 0 selects this renderer's variant, and the color, list
                        // and flag are captured with their current values.
                        Object created = new RouteCanvasRenderer(this.timeOrColor, records, this.flag, 0);
                        composer2.updateRememberedValue(created);
                        renderer = created;
                    }
                    // The renderer is passed as the canvas draw block.
                    CanvasKt.Canvas(canvasModifier, (Function1) renderer, composer2, 0);
                    // When firstOrNull yields null, only an empty group is emitted and no record button
                    // shows. startReplaceGroup and endReplaceGroup are paired in both branches.
                    Record record = (Record) CollectionsKt.firstOrNull(records);
                    if (record == null) {
                        // Distinct group keys for the empty case and the record case keep their
                        // slot contents apart when the list gains or loses its first record.
                        composer2.startReplaceGroup(1597899233);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1597899234);
                        // The open-record action captures both onSelect and record, so either
                        // check reporting true rebuilds it.
                        boolean openChanged = composer2.changed(onSelect) | composer2.changedInstance(record);
                        Object cachedOpen = composer2.rememberedValue();
                        if (openChanged || cachedOpen == empty) {
                            // Built from onSelect and the first record and used as the button's
                            // click handler.
                            cachedOpen = new RecordSelectAction(onSelect, record);
                            composer2.updateRememberedValue(cachedOpen);
                        }
                        Function0 openRecord = (Function0) cachedOpen;
                        // Both buttons use zero content padding in place of the button default.
                        PaddingValues openPadding = PaddingKt.PaddingValues(0, 0, 0, 0);
                        // The label is StampScreenContent in variant 3 for this record.
                        ButtonKt.TextButton(openRecord, null, false, null, null, null, null, openPadding, null, ComposableLambdaKt.rememberComposableLambda(904830263, true, new StampScreenContent(record, 3), composer2, 54), composer2, 817889280, 382);
                        composer2.endReplaceGroup();
                    }
                    PaddingValues actionPadding = PaddingKt.PaddingValues(0, 0, 0, 0);
                    // The retry button shows whether or not a record was found.
                    ButtonKt.TextButton(onRetry, null, false, null, null, null, null, actionPadding, null, ScreensKt.retryStreetMapLabel, composer2, 817889280, 382);
                    // Closes the column node after the retry button, matching startReusableNode.
                    composer2.endNode();
                } else {
                    // When skipping, the column from the previous pass is left as it was.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Themed-branch constructor; unusedChanged is not stored, and BearingTheme later gets flags
     * derived from 9 instead.
     */
    public OfflineMapContent(BearingApplication application, MainActivity activity, String link, long time, boolean backToCapture, int unusedChanged) {
        this.variant = 0;
        this.primary = application;
        this.secondary = activity;
        this.tertiary = link;
        this.timeOrColor = time;
        this.flag = backToCapture;
    }
}
