/*
 * Draws a padded column summarising a run of route photos: a time range from the first record to
 * the last, a photo count with the summed straight-line distance in kilometres, a map of the
 * photos, a note about the straight lines, and an export button. The constructor captures the
 * photo list, selection callback, task runner, context, application object and map-style state,
 * and the composer reads them on each invocation. The list is read in order, so its first and last
 * entries set the time range and its consecutive pairs set the distance. The export callback is
 * kept in the composer's remembered slots and reused until one of its inputs changes.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.StampOptions;
import app.geo.GeoMath;

import com.lanlalor.bearing.BearingApplication;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body that receives the composer and its change-flag integer. Every field is final and
 * set only in the constructor, so showing a different route needs a new instance.
 */
public final class RouteSummaryLambda implements Function2 {

    /**
     * Must hold at least one Record, and each record needs latitude and longitude metadata.
     * Otherwise the first(), last() or checkNotNull calls in invoke throw.
     */
    public final List routePhotos;
    public final Function1 onSelect;
    public final TaskRunner runner;
    public final Context context;
    public final BearingApplication app;
    /**
     * Its value is cast to StampOptions, and only its mapStyle is passed on, to the map.
     */
    public final State mapState;

    public RouteSummaryLambda(List routePhotos, Function1 onSelect, TaskRunner runner, Context context, BearingApplication app, State mapState) {
        this.routePhotos = routePhotos;
        this.onSelect = onSelect;
        this.runner = runner;
        this.context = context;
        this.app = app;
        this.mapState = mapState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When changed & 3 equals 2, the composer may skip the body and jump to the group end. Any
        // other value asks it to run the body. Bit 0 of changed is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier padded = PaddingKt.padding(Modifier.Companion, 16);
            MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(12), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The node is started before its properties are set and is closed by endNode at the
            // end. Every Text, map and button emitted in between therefore becomes a child of this
            // column. On first composition createNode builds the node from nodeFactory; on later
            // passes useNode reuses the existing one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, column, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is stored and applied only on insertion, or when the
            // remembered value no longer equals hashCode. An unchanged hash is not applied again
            // on each pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                composer.updateRememberedValue(Integer.valueOf(hashCode));
                composer.apply(Integer.valueOf(hashCode), setHash);
            }
            Updater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            List routePhotos = this.routePhotos;
            // Shows the first record's time label, an arrow, then the last record's label. With a
            // single photo, both sides show the same label.
            TextKt.Text(((Record) CollectionsKt.first(routePhotos)).timeLabel() + " → " + ((Record) CollectionsKt.last(routePhotos)).timeLabel(), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 65534);
            // The count covers every entry, while the distance covers size − 1 consecutive pairs.
            // With one photo, zipWithNext yields nothing and the distance stays 0.0.
            int size = routePhotos.size();
            // Sum of straight-line distances between consecutive photos, in metres.
            Iterator iterator = CollectionsKt.zipWithNext(routePhotos).iterator();
            double distance = 0.0;
            while (iterator.hasNext()) {
                Pair pair = (Pair) iterator.next();
                Record from = (Record) pair.getFirst();
                Record to = (Record) pair.getSecond();
                Double fromLatitude = MetadataHelpers.getDouble(from.metadata, "latitude");
                // A record without latitude makes checkNotNull throw and ends composition of this
                // summary. The same holds for each of the four coordinates.
                Intrinsics.checkNotNull(fromLatitude);
                double fromLat = fromLatitude;
                Double fromLongitude = MetadataHelpers.getDouble(from.metadata, "longitude");
                Intrinsics.checkNotNull(fromLongitude);
                double fromLon = fromLongitude;
                Double toLatitude = MetadataHelpers.getDouble(to.metadata, "latitude");
                Intrinsics.checkNotNull(toLatitude);
                double toLat = toLatitude;
                Double toLongitude = MetadataHelpers.getDouble(to.metadata, "longitude");
                Intrinsics.checkNotNull(toLongitude);
                // Adds the distance leg by leg. For photos A, B and C it sums A→B and B→C, not
                // A→C.
                distance += GeoMath.distanceMeters(fromLat, fromLon, toLat, toLongitude);
            }
            // Metres are divided by 1000 and formatted to one decimal in the default locale. For
            // example, 1234 m gives "1.2", or "1,2" in locales with a comma separator, so three
            // photos show "3 photos · 1.2 km between photos".
            TextKt.Text(size + " photos · "
                    + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(distance / 1000)}, 1))
                    + " km between photos", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            // The map fills the width at a height of 200 and receives onSelect unchanged, so
            // selection events go straight to the caller's callback. mapState is read during
            // composition, so a change to its value recomposes this body.
            ScreensKt.RecordMapView(routePhotos, SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 200), true,
                    ((StampOptions) mapState.getValue()).mapStyle, this.onSelect, composer, 432, 0);
            TextKt.Text("Straight lines join photos. The travelled route was not recorded.", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65534);
            TaskRunner runner = this.runner;
            // changed compares runner by equality, while changedInstance compares the other inputs
            // by identity. The flags are joined with the non-short-circuit |, so every check runs
            // and keeps its slot position on each pass.
            boolean runnerChanged = composer.changed(runner);
            Context context = this.context;
            boolean contextChanged = runnerChanged | composer.changedInstance(context);
            BearingApplication app = this.app;
            boolean inputsChanged = contextChanged | composer.changedInstance(app) | composer.changedInstance(routePhotos);
            Object onExport = composer.rememberedValue();
            // Rebuilt when runner, context, app or the photo list changes, or when nothing is
            // stored yet.
            if (inputsChanged || onExport == Composer.Companion.getEmpty()) {
                onExport = new ExportGpxStarter(runner, context, app, routePhotos);
                composer.updateRememberedValue(onExport);
            }
            // Disabled while the runner is busy.
            ButtonKt.OutlinedButton((Function0) onExport, null, !runner.isBusy(), null, null, null, null, null, null, ScreensKt.exportGpxLabel, composer, 805306368, 506);
            // Closes the column node opened by startReusableNode, after all of its children have
            // been emitted.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
