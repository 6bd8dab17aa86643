package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.evidence.MetadataHelpers;
import app.evidence.Record;
import app.evidence.RecordAnnotation;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * mode picks what is rendered. 0 renders the annotations, 1 the recall or render button label, 2
 * the photos label, and any other value the coordinates line.
 */
public final class StampScreenContent implements g7.f_2 {
    public final int mode;
    public final Record stamp;

    public StampScreenContent(Record stamp, int mode) {
        this.mode = mode;
        this.stamp = stamp;
    }

    @Override
    public final Object c(Object o, Object o1, Object o2) {
        Object result;
        switch (this.mode) {
            case 0: {
                b2.u_2 composer = (b2.u_2) o1;
                int n = (Integer) o2;
                // Content is emitted only when composer.R accepts. Its second argument is false
                // only when bits 0 and 4 of n are exactly 16: n 16 gives false, n 17 gives true.
                // Otherwise U is called instead.
                if (!composer.R(n & 0x1, ((n & 0x11) != 16))) {
                    composer.U();
                } else {
                    Iterator iterator = stamp.annotations.iterator();
                    while (iterator.hasNext()) {
                        final g8.y_2 obj = ((RecordAnnotation) iterator.next()).data;
                        // A missing key becomes empty text. The project, operator and note each go
                        // on their own line under the createdAt label.
                        final String createdAt = MetadataHelpers.getStringOrDefault(obj, "createdAt", "");
                        final String project = MetadataHelpers.getStringOrDefault(obj, "project", "");
                        final String operatorName = MetadataHelpers.getStringOrDefault(obj, "operatorName", "");
                        final String note = MetadataHelpers.getStringOrDefault(obj, "note", "");
                        StringBuilder sb = new StringBuilder("Project: ");
                        sb.append(project);
                        sb.append("\nOperator: ");
                        sb.append(operatorName);
                        sb.append("\n");
                        sb.append(note);
                        RecordComponents.LabeledValue(createdAt, sb.toString(), composer, 0);
                        final g8.y_2 fields = MetadataHelpers.getObject(obj, "fields");
                        if (fields == null) {
                            // The two branches call Z with different keys. p(false) after the if
                            // runs on both paths, once per annotation.
                            composer.Z(755337212);
                        } else {
                            composer.Z(755337213);
                            for (Map.Entry entry : (Set<Map.Entry>) fields.a.entrySet()) {
                                // Each field value is turned into text through g8.m_2.e(...).a().
                                // A value that is not a g8.l_2 fails the cast.
                                RecordComponents.LabeledValue((String) entry.getKey(), g8.m_2.e((g8.l_2) entry.getValue()).a(), composer, 0);
                            }
                        }
                        composer.p(false);
                    }
                }
                result = t6.x_2.a;
                break;
            }

            case 1: {
                b2.u_2 composer = (b2.u_2) o1;
                final int n = (Integer) o2;
                if (composer.R(n & 0x1, ((n & 0x11) != 16))) {
                    final String buttonLabel;
                    // A stamp counts as already rendered if it has a stamped filename or any
                    // derivative. Then the label offers a later stamp instead of a recall.
                    if (stamp.stampedFilename != null || !stamp.derivatives.isEmpty()) {
                        buttonLabel = "Render a later stamp";
                    } else {
                        buttonLabel = "Recall stamp";
                    }

                    g5_2.b(buttonLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                } else {
                    composer.U();
                }
                result = t6.x_2.a;
                break;
            }

            case 2: {
                b2.u_2 composer = (b2.u_2) o1;
                final int n = (Integer) o2;
                if (!composer.R(n & 0x1, ((n & 0x11) != 16))) {
                    composer.U();
                } else {
                    // Only whether photosSavedAt is null decides the label.
                    final String buttonLabel = this.stamp.photosSavedAt != null ? "In Photos" : "Save to Photos";

                    g5_2.b(buttonLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                }
                result = t6.x_2.a;
                break;
            }

            default: {
                final g8.y_2 location = this.stamp.metadata;
                b2.u_2 composer = (b2.u_2) o1;
                int n = (Integer) o2;
                if (!composer.R(n & 0x1, ((n & 0x11) != 16))) {
                    composer.U();
                } else {
                    final String latitude = MetadataHelpers.getStringOrDefault(location, "latitude", "");
                    final String longitude = MetadataHelpers.getStringOrDefault(location, "longitude", "");
                    final m5_2 current = (m5_2) composer.j(n5_2.a);
                    // For example, latitude 1.5 and longitude 2 are shown as 1.5, 2.
                    g5_2.b(latitude + ", " + longitude, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, current.l, composer, 0, 65534);
                }
                result = t6.x_2.a;
                break;
            }
        }
        return result;
    }
}
