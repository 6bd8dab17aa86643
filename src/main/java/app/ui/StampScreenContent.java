/*
 * Composable content for a single record, chosen by mode: 0 lists the record's annotations, 1 and
 * 2 emit button labels that depend on the record's stamp and photo state, and any other mode shows
 * the latitude and longitude. Each case applies the same skip test to the changed flags before
 * emitting anything, and each returns Unit. Text is drawn through RecordComponents.LabeledValue or
 * material3 Text.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.RecordAnnotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class StampScreenContent implements Function3 {
    public final int mode;
    public final Record record;

    public StampScreenContent(Record record, int mode) {
        this.mode = mode;
        this.record = record;
    }

    /**
     * scopeArg is never read; only the composer and the changed flags are used.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object result;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Content is emitted only when composer.shouldExecute accepts. Its first argument is
                // false only when bits 0 and 4 of changed are exactly 16: changed 16 gives false, changed 17 gives
                // true. Otherwise skipToGroupEnd is called instead.
                if (!composer.shouldExecute(((changed & 0x11) != 16), changed & 0x1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Each annotation emits one LabeledValue, in the list's iteration order, with
                    // createdAt as the label. A missing key reads as an empty string, so project A
                    // with no operator or note gives the text "Project: A", then "Operator: " with
                    // nothing after it, then an empty line.
                    Iterator iterator = record.annotations.iterator();
                    while (iterator.hasNext()) {
                        final JsonObject data = ((RecordAnnotation) iterator.next()).payload;
                        final String createdAt = MetadataHelpers.getStringOrDefault(data, "createdAt", "");
                        final String project = MetadataHelpers.getStringOrDefault(data, "project", "");
                        final String operatorName = MetadataHelpers.getStringOrDefault(data, "operatorName", "");
                        final String note = MetadataHelpers.getStringOrDefault(data, "note", "");
                        StringBuilder sb = new StringBuilder("Project: ");
                        sb.append(project);
                        sb.append("\nOperator: ");
                        sb.append(operatorName);
                        sb.append("\n");
                        sb.append(note);
                        RecordComponents.LabeledValue(createdAt, sb.toString(), composer, 0);
                        // Without a fields object, only the annotation's summary row is drawn.
                        // With one, each key becomes a label and its value's text becomes the
                        // content, adding one row per entry.
                        final JsonObject fields = MetadataHelpers.getObject(data, "fields");
                        if (fields == null) {
                            // The two branches call startReplaceGroup with different keys.
                            // endReplaceGroup after the if runs on both paths, once per annotation.
                            composer.startReplaceGroup(755337212);
                        } else {
                            composer.startReplaceGroup(755337213);
                            for (Map.Entry entry : (Set<Map.Entry>) (Set) fields.entrySet()) {
                                // Each field value is turned into text through its jsonPrimitive's
                                // content. A value that is not a JsonPrimitive throws.
                                RecordComponents.LabeledValue((String) entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent(), composer, 0);
                            }
                        }
                        composer.endReplaceGroup();
                    }
                }
                result = Unit.INSTANCE;
                break;
            }

            case 1: {
                Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                // This is the same skip test as mode 0; when it fails, no label is drawn.
                if (composer.shouldExecute(((changed & 0x11) != 16), changed & 0x1)) {
                    final String buttonLabel;
                    // A stamped file or at least one derivative selects the later-stamp label. For
                    // example, a null stampedFilename and an empty derivatives list give "Recall
                    // stamp".
                    if (record.stampedFilename != null || !record.derivatives.isEmpty()) {
                        buttonLabel = "Render a later stamp";
                    } else {
                        buttonLabel = "Recall stamp";
                    }

                    TextKt.Text(buttonLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
            }

            case 2: {
                Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;
                if (!composer.shouldExecute(((changed & 0x11) != 16), changed & 0x1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Any non-null photosSavedAt, whatever its value, shows "In Photos"; null
                    // shows "Save to Photos".
                    final String buttonLabel = this.record.photosSavedAt != null ? "In Photos" : "Save to Photos";

                    TextKt.Text(buttonLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                result = Unit.INSTANCE;
                break;
            }

            default: {
                // metadata is read before the skip test, so it is fetched even when the content is
                // skipped.
                final JsonObject metadata = this.record.metadata;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (!composer.shouldExecute(((changed & 0x11) != 16), changed & 0x1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Missing coordinates default to empty strings, so with both absent the line
                    // is just a comma and a space. Latitude 51.5 and longitude -0.1 give "51.5,
                    // -0.1".
                    final String latitude = MetadataHelpers.getStringOrDefault(metadata, "latitude", "");
                    final String longitude = MetadataHelpers.getStringOrDefault(metadata, "longitude", "");
                    // The small body style comes from the current theme's Typography, read as a
                    // composition local.
                    final Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                    TextKt.Text(latitude + ", " + longitude, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodySmall(), composer, 0, 0, 65534);
                }
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
