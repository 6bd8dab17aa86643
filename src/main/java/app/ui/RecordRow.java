package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.data.RecordRepository;
import app.evidence.EvidenceRecord;
import app.evidence.JsonFields;
import app.icons.IconsKt;

import b2.j3_2;

import com.lanlalor.bearing.BearingApplication;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Set;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * One record row: a checkbox while selecting, the thumbnail, a text column, and an open icon when
 * not selecting.
 */
public final class RecordRow implements g7.e_2 {
    public final BearingApplication $application;
    public final Set $hiddenIds;
    public final boolean $isSelected;
    public final g7.c_2 $onSelect;
    public final EvidenceRecord $record;

    public RecordRow(boolean isSelected, Set set, EvidenceRecord record, g7.c_2 onSelect, BearingApplication bearingApplication) {
        this.$isSelected = isSelected;
        this.$hiddenIds = set;
        this.$record = record;
        this.$onSelect = onSelect;
        this.$application = bearingApplication;
    }

    @Override
    public final Object j(Object object, Object object2) {
        b2.u_2 composer = (b2.u_2) object;
        int n = ((Number) object2).intValue();
        // The second argument is false only when the low two bits of n are exactly 2: n = 2 gives
        // false, while 3 or 0 give true.
        if (composer.R(n & 1, (n & 3) != 2)) {
            float spacing = 12;
            n2.m_2 modifier = n2.m_2.a;
            n2.p_2 padded = androidx.compose.foundation.layout.b_2.f(modifier, spacing);
            n2.g_2 alignment = n2.c_2.l;
            c1.r0_2 rowPolicy = c1.q0_2.a(c1.j_2.g(spacing), alignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            b2.y1_2 locals = composer.l();
            n2.p_2 materialized = n2.a_2.c(composer, padded);
            l3.j_2.H0.getClass();
            l3.a0_2 nodeFactory = l3.i_2.b;
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            l3.h_2 setPolicy = l3.i_2.e;
            b2.b_2.y(composer, setPolicy, rowPolicy);
            l3.h_2 setLocals = l3.i_2.d;
            b2.b_2.y(composer, setLocals, locals);
            l3.h_2 setHash = l3.i_2.f;
            if (composer.S || !h7.j_2.a(composer.O(), hashCode)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode, composer, hashCode, setHash);
            }
            l3.h_2 setModifier = l3.i_2.c;
            b2.b_2.y(composer, setModifier, materialized);
            boolean isSelected = this.$isSelected;
            EvidenceRecord record = this.$record;
            // The checkbox and the open icon are mutually exclusive on isSelected. Each side opens
            // a group with its own key and closes it with p(false), and additions must keep that
            // pairing.
            if (isSelected) {
                composer.Z(849475026);
                String id = record.getId();
                // checked means the record's id is in hiddenIds, not that the row is selected.
                boolean checked = this.$hiddenIds.contains(id);
                g7.c_2 onSelect = this.$onSelect;
                boolean changed = composer.f(onSelect) | composer.h(record);
                Object onCheckedChange = composer.O();
                if (changed || onCheckedChange == b2.n_2.a) {
                    onCheckedChange = new b2.z0_2(2, onSelect, record);
                    composer.j0(onCheckedChange);
                }
                y1.j0_2.a(checked, (g7.c_2) onCheckedChange, null, false, null, composer, 0);
            } else {
                composer.Z(556851304);
            }
            composer.p(false);
            RecordRepository repository = this.$application.getRepository();
            String fileName = record.getFileName();
            g8.y_2 metadata = record.metadata;
            WidgetsKt.RecordThumbnail(repository.recordFile(record, fileName), androidx.compose.foundation.layout.c_2.j(modifier, 68), 200, composer, 432, 0);
            if (!(1.0F > 0.0)) {
                d1.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 on the only weighted child, so the text column takes the width left after
            // the thumbnail and the trailing icon.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            c1.t_2 columnPolicy = c1.r_2.a(c1.j_2.g(4), n2.c_2.m, composer, 6);
            int hashCode2 = Long.hashCode(composer.T);
            b2.y1_2 columnLocals = composer.l();
            n2.p_2 columnModifier = n2.a_2.c(composer, element);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            b2.b_2.y(composer, setPolicy, columnPolicy);
            b2.b_2.y(composer, setLocals, columnLocals);
            if (composer.S || !h7.j_2.a(composer.O(), hashCode2)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode2, composer, hashCode2, setHash);
            }
            b2.b_2.y(composer, setModifier, columnModifier);
            g5_2.b(record.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(n5_2.a)).h, composer, 0, 65534);
            String capturedAt = record.getCapturedAt();
            Object fallback = capturedAt;
            Object parse;
            // Any throwable from parsing or formatting is caught here, including one from a null
            // capturedAt, rather than breaking the row.
            try {
                // The result uses English month names from Locale.US and the device's zone. xxx
                // never prints Z: UTC shows as +00:00.
                parse = DateTimeFormatter.ofPattern("d MMM yyyy \u00b7 HH:mm:ss xxx", Locale.US)
                        .withZone(ZoneId.systemDefault()).format(Instant.parse(capturedAt));
            } catch (Throwable t) {
                parse = t6.a_2.b(t);
            }
            String formatted = (String) (!(parse instanceof t6.j_2) ? parse : fallback);
            j3_2 typography = n5_2.a;
            w3.o0_2 captionStyle = ((m5_2) composer.j(typography)).l;
            j3_2 colors = y1.u0_2.a;
            g5_2.b(formatted, null, ((y1.s0_2) composer.j(colors)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 65530);
            String reasonText;
            // Imported status wins over grading. An imported record never shows the evidence-grade
            // or GPS text, even if those flags are set.
            if (record.isImported()) {
                reasonText = "Imported \u00b7 EXIF reported";
            } else {
                boolean evidenceGrade = record.isEvidenceGrade();
                Integer integer = null;
                StringBuilder builder;
                if (evidenceGrade) {
                    Double accuracy = JsonFields.getDouble(metadata, "horizontalAccuracy");
                    if (accuracy != null) {
                        // The cast truncates toward zero: 4.9 is shown as ±4 m and 0.6 as ±0 m.
                        integer = (int) accuracy.doubleValue();
                    }
                    builder = new StringBuilder("Evidence grade \u00b7 \u00b1");
                    reasonText = builder.append(integer).append(" m").toString();
                } else if (!record.hasGpsFix()) {
                    reasonText = "No GPS fix";
                } else {
                    Double accuracy = JsonFields.getDouble(metadata, "horizontalAccuracy");
                    if (accuracy != null) {
                        integer = (int) accuracy.doubleValue();
                    }
                    builder = new StringBuilder("Below evidence grade \u00b7 \u00b1");
                    reasonText = builder.append(integer).append(" m").toString();
                }
            }
            w3.o0_2 reasonStyle = ((m5_2) composer.j(typography)).n;
            long reasonColor;
            // Colour follows isEvidenceGrade alone. An imported record that reports evidence grade
            // therefore gets colour f while its text says Imported.
            if (record.isEvidenceGrade()) {
                composer.Z(-1758105907);
                reasonColor = ((y1.s0_2) composer.j(colors)).f;
            } else {
                composer.Z(-1758104588);
                reasonColor = ((y1.s0_2) composer.j(colors)).s;
            }
            composer.p(false);
            g5_2.b(reasonText, null, reasonColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, reasonStyle, composer, 0, 65530);
            // The muted line comes from the record's stored isMuted metadata, not from the current
            // StampOptions setting.
            if (JsonFields.getBoolean(metadata, "isMuted")) {
                composer.Z(-1758102161);
                g5_2.b("Muted capture", null, WidgetsKt.highlightColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).o, composer,
                        390, 65530);
            } else {
                composer.Z(1325366366);
            }
            composer.p(false);
            composer.p(true);
            if (!isSelected) {
                composer.Z(849510312);
                y1.o1_2.b(IconsKt.openRecordIcon(), "Open record", null, 0L, composer, 48, 12);
            } else {
                composer.Z(556851304);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        return t6.x_2.a;
    }
}
