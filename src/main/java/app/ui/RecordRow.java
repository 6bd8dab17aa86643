/*
 * Composes one row of a record list: an optional selection checkbox, a thumbnail, a column of text
 * about the record, and an open icon shown only outside selection mode. The row reads its data
 * from the record, from selectedIds and from the application's repository. Checkbox taps go to
 * onToggle through a remembered RecordCheckedChange. The row and its inner text column are each
 * emitted as a layout node opened with startReusableNode and closed with endNode, and each replace
 * group opened inside must end before its node closes. When the composer reports nothing changed,
 * the whole group is skipped.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.EvidenceStore;
import app.icons.IconsKt;

import com.lanlalor.bearing.BearingApplication;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonObject;

public final class RecordRow implements Function2 {
    public final BearingApplication $application;
    /**
     * Ids picked in the current selection; it is only queried with contains against the record's
     * recordId().
     */
    public final Set $selectedIds;
    public final boolean $selecting;
    /**
     * Handed, together with the record, to the RecordCheckedChange that serves as the checkbox
     * callback.
     */
    public final Function1 $onToggle;
    public final Record $record;

    public RecordRow(boolean selecting, Set selectedIds, Record record, Function1 onToggle, BearingApplication application) {
        this.$selecting = selecting;
        this.$selectedIds = selectedIds;
        this.$record = record;
        this.$onToggle = onToggle;
        this.$application = application;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // The second argument is false only when the low two bits of flags are exactly 2: flags = 2 gives
        // false, while 3 or 0 give true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            float spacing = 12;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier padded = PaddingKt.padding(modifier, spacing);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // Row items are spaced 12 apart and centred vertically; the same 12 also pads the row
            // on every side.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), alignment, composer, 54);
            // The composite key hash is written to the node below, but only when it differs from
            // the remembered copy.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first insertion a fresh node is made with the factory. On recomposition the
            // existing node is reused, and the Updater.set calls then update it in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, rowPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, locals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Keeping the hash in remembered-value storage means apply runs only on insertion or
            // when the hash actually changed.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                composer.updateRememberedValue(Integer.valueOf(hashCode));
                composer.apply(Integer.valueOf(hashCode), setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, materialized, setModifier);
            boolean selecting = this.$selecting;
            Record record = this.$record;
            // The checkbox and the open icon are mutually exclusive on selecting. Each side opens
            // a group with its own key and closes it with endReplaceGroup, and additions must keep that
            // pairing.
            if (selecting) {
                composer.startReplaceGroup(849475026);
                String id = record.recordId();
                // checked means the record's id is in selectedIds, the ids picked in this selection.
                boolean checked = this.$selectedIds.contains(id);
                Function1 onToggle = this.$onToggle;
                // The non-short-circuit | makes both change checks run every time, so each one
                // records its own slot. The callback is then rebuilt only when onToggle or the
                // record instance changed, or when nothing has been remembered yet.
                boolean changed = composer.changed(onToggle) | composer.changedInstance(record);
                Object onCheckedChange = composer.rememberedValue();
                if (changed || onCheckedChange == Composer.Companion.getEmpty()) {
                    onCheckedChange = new RecordCheckedChange(onToggle, record);
                    composer.updateRememberedValue(onCheckedChange);
                }
                // The checkbox shows the checked value computed above and forwards clicks to the
                // remembered callback.
                CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, null, false, null, null, composer, 0, 60);
            } else {
                composer.startReplaceGroup(556851304);
            }
            composer.endReplaceGroup();
            EvidenceStore repository = this.$application.getRepository();
            // The thumbnail file is previewFilename when that is set, otherwise displayName();
            // recordFile resolves that name against this record in the repository.
            String fileName = record.previewFilename != null ? record.previewFilename : record.displayName();
            JsonObject metadata = record.metadata;
            // The thumbnail is fixed at a 68-unit square, so rows keep a constant height for the
            // image whatever the file is.
            WidgetsKt.RecordThumbnail(repository.recordFile(record, fileName), SizeKt.size(modifier, 68), 200, composer, 432, 0);
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set to true makes the text column take all the width left
            // after the checkbox, the thumbnail and the icon.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // The text column is a second layout node nested in the row and built the same way.
            // Its lines are start-aligned and 4 apart, and the first endNode below closes it.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(4), Alignment.Companion.getStart(), composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, setPolicy);
            Updater.set(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                composer.updateRememberedValue(Integer.valueOf(columnHash));
                composer.apply(Integer.valueOf(columnHash), setHash);
            }
            Updater.set(composer, columnModifier, setModifier);
            // The first line is the record's source label, styled titleMedium.
            TextKt.Text(record.sourceLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 65534);
            String capturedAt = record.capturedAt();
            Object fallback = capturedAt;
            Object parse;
            // capturedAt is parsed as an ISO instant and formatted in the device's default zone
            // with a US-locale pattern.
            try {
                parse = DateTimeFormatter.ofPattern("d MMM yyyy \u00b7 HH:mm:ss xxx", Locale.US)
                        .withZone(ZoneId.systemDefault()).format(Instant.parse(capturedAt));
            } catch (Throwable t) {
                // Any parse or format failure is caught and kept as a Result failure. The next
                // step then falls back to the raw capturedAt string, so a timestamp Instant.parse
                // rejects is shown exactly as stored.
                parse = ResultKt.createFailure(t);
            }
            String formatted = (String) (!(parse instanceof Result.Failure) ? parse : fallback);
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle captionStyle = ((Typography) composer.consume(typography)).getBodySmall();
            ProvidableCompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
            TextKt.Text(formatted, null, ((ColorScheme) composer.consume(colors)).getOnSurfaceVariant(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
            String reasonText;
            // Imported records get one fixed text and skip the grade, GPS and accuracy checks.
            if (record.isImported()) {
                reasonText = "Imported \u00b7 EXIF reported";
            } else {
                boolean evidenceGrade = record.meetsEvidenceGrade();
                Integer integer = null;
                StringBuilder builder;
                if (evidenceGrade) {
                    Double accuracy = MetadataHelpers.getDouble(metadata, "horizontalAccuracy");
                    if (accuracy != null) {
                        // The cast truncates toward zero, so a horizontalAccuracy of 4.9 is shown
                        // as ±4 m.
                        integer = (int) accuracy.doubleValue();
                    }
                    // Without an accuracy the text stops after the grade.
                    builder = new StringBuilder("Evidence grade");
                    reasonText = integer == null ? builder.toString() : builder.append(" \u00b7 \u00b1").append(integer).append(" m").toString();
                } else if (!record.hasCoordinate()) {
                    reasonText = "No GPS fix";
                } else {
                    Double accuracy = MetadataHelpers.getDouble(metadata, "horizontalAccuracy");
                    if (accuracy != null) {
                        integer = (int) accuracy.doubleValue();
                    }
                    builder = new StringBuilder("Below evidence grade");
                    reasonText = integer == null ? builder.toString() : builder.append(" \u00b7 \u00b1").append(integer).append(" m").toString();
                }
            }
            TextStyle reasonStyle = ((Typography) composer.consume(typography)).getLabelMedium();
            long reasonColor;
            // Colour follows meetsEvidenceGrade alone. An imported record that reports evidence grade
            // therefore gets the secondary colour while its text says Imported.
            if (record.meetsEvidenceGrade()) {
                composer.startReplaceGroup(-1758105907);
                reasonColor = ((ColorScheme) composer.consume(colors)).getSecondary();
            } else {
                composer.startReplaceGroup(-1758104588);
                reasonColor = ((ColorScheme) composer.consume(colors)).getOnSurfaceVariant();
            }
            composer.endReplaceGroup();
            TextKt.Text(reasonText, null, reasonColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, reasonStyle, composer, 0, 0, 65530);
            // A third label, in the highlight colour, appears only when getBoolean reports isMuted
            // for this record's metadata.
            if (MetadataHelpers.getBoolean(metadata, "isMuted")) {
                composer.startReplaceGroup(-1758102161);
                TextKt.Text("Muted capture", null, WidgetsKt.highlightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getLabelSmall(), composer,
                        390, 0, 65530);
            } else {
                composer.startReplaceGroup(1325366366);
            }
            composer.endReplaceGroup();
            // Closes the text column node; the icon that follows is laid out directly in the row.
            composer.endNode();
            // Outside selection mode a trailing icon is shown. The else branch reuses the key of
            // the empty branch at the checkbox, and both close with the endReplaceGroup that
            // follows.
            if (!selecting) {
                composer.startReplaceGroup(849510312);
                IconKt.Icon(IconsKt.openRecordIcon(), "Open record", null, 0L, composer, 48, 12);
            } else {
                composer.startReplaceGroup(556851304);
            }
            composer.endReplaceGroup();
            // Closes the row node opened at the start of this group.
            composer.endNode();
        } else {
            // Skipping leaves the row's previous output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
