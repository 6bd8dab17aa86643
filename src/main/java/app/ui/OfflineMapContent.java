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
    public final long timestamp;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;

    public OfflineMapContent(long j, ArrayList arrayList, boolean z, Function0 action, Function1 callback) {
        this.variant = 1;
        this.timestamp = j;
        this.primary = arrayList;
        this.flag = z;
        this.secondary = action;
        this.tertiary = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The value passed on is always 9 here, whatever the caller supplied.
                RecordComponents.BearingTheme((BearingApplication) this.primary, (MainActivity) this.secondary, (String) this.tertiary, this.timestamp, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                ArrayList arrayList = (ArrayList) this.primary;
                Function0 action = (Function0) this.secondary;
                Function1 callback = (Function1) this.tertiary;
                Composer composer2 = (Composer) p0;
                int intValue = (Integer) p1;
                // Nothing is drawn when shouldExecute returns false, and skipToGroupEnd() runs instead.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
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
                    Updater.set(composer2, columnLayout, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer2, currentMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(hashCode))) {
                        composer2.updateRememberedValue(Integer.valueOf(hashCode));
                        composer2.apply(Integer.valueOf(hashCode), setBlock);
                    }
                    Updater.set(composer2, composedModifier, ComposeUiNode.Companion.getSetModifier());
                    TextKt.Text("Offline locator", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composer2, 6, 0, 65534);
                    TextKt.Text("Street map unavailable. Photo locations are still saved.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer2, 6, 0, 65534);
                    Modifier weight = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    if (!(1.0f > 0.0f)) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // A weight of 1 with fill true lets the map area take the height left over
                    // after the two texts and the buttons.
                    Modifier other = weight.then(new LayoutWeightElement(1.0f, true));
                    // | keeps all three checks running. The renderer is rebuilt when any check on
                    // timestamp, list or flag reports true, or when the slot holds the marker.
                    boolean e = composer2.changed(this.timestamp) | composer2.changedInstance(arrayList);
                    boolean g = composer2.changed(this.flag) | e;
                    Object next = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    Object obj = next;
                    if (g || next == empty) {
                        Object mapView = new RouteCanvasRenderer(this.timestamp, arrayList, this.flag, 0);
                        composer2.updateRememberedValue(mapView);
                        obj = mapView;
                    }
                    CanvasKt.Canvas(other, (Function1) obj, composer2, 0);
                    // When firstOrNull yields null, only an empty group is emitted and no record button
                    // shows. startReplaceGroup and endReplaceGroup are paired in both branches.
                    Record record = (Record) CollectionsKt.firstOrNull(arrayList);
                    if (record == null) {
                        composer2.startReplaceGroup(1597899233);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1597899234);
                        // The open-record action captures both callback and record, so either
                        // check reporting true rebuilds it.
                        boolean h = composer2.changed(callback) | composer2.changedInstance(record);
                        Object next2 = composer2.rememberedValue();
                        if (h || next2 == empty) {
                            next2 = new RecordSelectAction(callback, record);
                            composer2.updateRememberedValue(next2);
                        }
                        Function0 openRecord = (Function0) next2;
                        PaddingValues CompatPadding = PaddingKt.PaddingValues(0, 0, 0, 0);
                        ButtonKt.TextButton(openRecord, null, false, null, null, null, null, CompatPadding, null, ComposableLambdaKt.rememberComposableLambda(904830263, true, new StampScreenContent(record, 3), composer2, 54), composer2, 817889280, 382);
                        composer2.endReplaceGroup();
                    }
                    PaddingValues CompatPadding2 = PaddingKt.PaddingValues(0, 0, 0, 0);
                    // The action button shows whether or not a record was found.
                    ButtonKt.TextButton(action, null, false, null, null, null, null, CompatPadding2, null, ScreensKt.retryStreetMapLabel, composer2, 817889280, 382);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public OfflineMapContent(BearingApplication bearingApplication, MainActivity mainActivity, String str, long j, boolean z, int i) {
        this.variant = 0;
        this.primary = bearingApplication;
        this.secondary = mainActivity;
        this.tertiary = str;
        this.timestamp = j;
        this.flag = z;
    }
}
