package app.ui;

import androidx.compose.foundation.layout.FillElement;
import app.commitment.ItemKeyFactory;
import app.evidence.StampOptions;
import b2.i3_2;
import com.lanlalor.bearing.BearingApplication;
import y1.d4_2;
import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * The variant selects the section. 0 holds operator, project, note, the required-note toggle and
 * custom fields. 1 holds the settle window and capture toggles. Any other value holds trusted
 * timestamps and the signing key.
 */
public final class SettingsSection implements g7.f_2 {
    public final int variant;
    public final BearingApplication application;
    public final i3_2 settings;

    public SettingsSection(BearingApplication bearingApplication, i3_2 state, int i) {
        this.variant = i;
        this.application = bearingApplication;
        this.settings = state;
    }

    @Override // g7.f_2
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                c1.u_2 Section = (c1.u_2) obj;
                b2.u_2 composer = (b2.u_2) obj2;
                int intValue = (Integer) obj3;
                h7.j_2.e(Section, "$this$Section");
                // If R returns false the whole section is skipped and U() runs. Every branch
                // returns t6.x_2.a either way.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    String str = ((StampOptions) this.settings.getValue()).operator;
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    // A single | rather than || makes both h and f always run, whereas with || the
                    // f call would be skipped whenever h is true. Every callback below uses the
                    // same pattern.
                    boolean h = composer.h(this.application) | composer.f(this.settings);
                    Object onOperatorChange = composer.O();
                    Object obj4 = b2.n_2.a;
                    if (h || onOperatorChange == obj4) {
                        // Each setting passes its own number to SettingsUpdater: 10 for operator,
                        // 11 for project, 12 for note and 13 for the required-note toggle. A
                        // callback is only built when a check reports true or the slot holds the
                        // marker.
                        onOperatorChange = new SettingsUpdater(this.application, this.settings, 10);
                        composer.j0(onOperatorChange);
                    }
                    y1.q2_2.a(str, (g7.c_2) onOperatorChange, fillWidth, false, null, ScreensKt.ToggleLabelContent, null, null, null, 0, 0, null, null, composer, 1573248, 0, 8388536);
                    String str2 = ((StampOptions) this.settings.getValue()).project;
                    boolean h2 = composer.h(this.application) | composer.f(this.settings);
                    Object onProjectChange = composer.O();
                    if (h2 || onProjectChange == obj4) {
                        onProjectChange = new SettingsUpdater(this.application, this.settings, 11);
                        composer.j0(onProjectChange);
                    }
                    y1.q2_2.a(str2, (g7.c_2) onProjectChange, fillWidth, false, null, ScreensKt.ToggleSubtitleContent, null, null, null, 0, 0, null, null, composer, 1573248, 0, 8388536);
                    String str3 = ((StampOptions) this.settings.getValue()).note;
                    boolean h3 = composer.h(this.application) | composer.f(this.settings);
                    Object onNoteChange = composer.O();
                    if (h3 || onNoteChange == obj4) {
                        onNoteChange = new SettingsUpdater(this.application, this.settings, 12);
                        composer.j0(onNoteChange);
                    }
                    y1.q2_2.a(str3, (g7.c_2) onNoteChange, fillWidth, false, null, ScreensKt.WarningTextContent, null, null, null, 0, 2, null, null, composer, 1573248, 805306368, 7864248);
                    boolean z = ((StampOptions) this.settings.getValue()).requiredNote;
                    boolean h4 = composer.h(this.application) | composer.f(this.settings);
                    Object onRequiredNoteChange = composer.O();
                    if (h4 || onRequiredNoteChange == obj4) {
                        onRequiredNoteChange = new SettingsUpdater(this.application, this.settings, 13);
                        composer.j0(onRequiredNoteChange);
                    }
                    ScreensKt.ToggleRow("Require a note", "Remind me before the next photo if its note is empty.", z, (g7.c_2) onRequiredNoteChange, composer, 54);
                    // The text state is rebuilt only when f reports true for the customFields map
                    // or the slot holds the marker. Otherwise the earlier fieldsText object is
                    // kept.
                    boolean f = composer.f(((StampOptions) this.settings.getValue()).customFields);
                    Object next = composer.O();
                    if (f || next == obj4) {
                        // Each entry is formatted by ItemKeyFactory(4) and the results are joined
                        // with "\n", giving one line per entry, so three entries are separated by
                        // two newlines.
                        next = b2.b_2.s(u6.l_2.V((Iterable) ((StampOptions) this.settings.getValue()).customFields.entrySet(), "\n", null, null, new ItemKeyFactory(4), 30));
                        composer.j0(next);
                    }
                    b2.i1_2 fieldsText = (b2.i1_2) next;
                    String name = (String) fieldsText.getValue();
                    boolean invalid = composer.f(fieldsText);
                    Object onFieldsChange = composer.O();
                    if (invalid || onFieldsChange == obj4) {
                        // Typing goes only to fieldsText, and this method never writes that text
                        // into settings itself.
                        onFieldsChange = new StateSetterCallback(fieldsText, 3);
                        composer.j0(onFieldsChange);
                    }
                    y1.q2_2.a(name, (g7.c_2) onFieldsChange, fillWidth, false, null, ScreensKt.SummaryContent, null, null, null, 0, 2, null, null, composer, 1573248, 805306368, 7864248);
                    // The save action captures the text state, the application and settings, so it
                    // is rebuilt when any of the three checks reports true. | keeps all three
                    // checks running.
                    boolean invalid2 = composer.f(fieldsText) | composer.h(this.application) | composer.f(this.settings);
                    Object saveFields = composer.O();
                    if (invalid2 || saveFields == obj4) {
                        saveFields = new b2.o_2(this.application, fieldsText, this.settings, 5);
                        composer.j0(saveFields);
                    }
                    y1.z2_2.h((g7.a_2) saveFields, null, false, null, null, null, ScreensKt.TrailLabelContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return t6.x_2.a;
            case 1:
                c1.u_2 Section2 = (c1.u_2) obj;
                b2.u_2 composer2 = (b2.u_2) obj2;
                int intValue2 = (Integer) obj3;
                h7.j_2.e(Section2, "$this$Section");
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    g5_2.b(r.w.d(((StampOptions) this.settings.getValue()).settleSeconds, "Settle window: ", " seconds"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 131070);
                    float f2 = ((StampOptions) this.settings.getValue()).settleSeconds;
                    // This section follows the same pattern with SettingsUpdater numbers 0 for the
                    // settle window, 1 for barometer, 2 for Ultra HDR, 3 for gallery and 4 for
                    // large controls.
                    boolean h5 = composer2.h(this.application) | composer2.f(this.settings);
                    Object settleSeconds = composer2.O();
                    Object obj5 = b2.n_2.a;
                    if (h5 || settleSeconds == obj5) {
                        settleSeconds = new SettingsUpdater(this.application, this.settings, 0);
                        composer2.j0(settleSeconds);
                    }
                    d4_2.a(f2, (g7.c_2) settleSeconds, null, false, new m7.a_2(4.0f, 20.0f), 15, null, null, composer2, 196608, 460);
                    g5_2.b("The photo is taken immediately. This is the time allowed to find a better GPS fix afterwards.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer2.j(n5_2.a)).l, composer2, 6, 65534);
                    boolean z3 = ((StampOptions) this.settings.getValue()).barometer;
                    boolean h6 = composer2.h(this.application) | composer2.f(this.settings);
                    Object barometer = composer2.O();
                    if (h6 || barometer == obj5) {
                        barometer = new SettingsUpdater(this.application, this.settings, 1);
                        composer2.j0(barometer);
                    }
                    ScreensKt.ToggleRow("Barometric altitude", "Use a pressure sensor when available. It needs a measured mean-sea-level GPS altitude to calibrate; no altitude is invented.", z3, (g7.c_2) barometer, composer2, 54);
                    boolean z4 = ((StampOptions) this.settings.getValue()).ultraHdr;
                    boolean h7 = composer2.h(this.application) | composer2.f(this.settings);
                    Object ultraHdr = composer2.O();
                    if (h7 || ultraHdr == obj5) {
                        ultraHdr = new SettingsUpdater(this.application, this.settings, 2);
                        composer2.j0(ultraHdr);
                    }
                    ScreensKt.ToggleRow("Ultra HDR original", "Use Android Ultra HDR on supported cameras. The untouched original retains its full quality.", z4, (g7.c_2) ultraHdr, composer2, 54);
                    boolean z5 = ((StampOptions) this.settings.getValue()).saveToPhotos;
                    boolean h8 = composer2.h(this.application) | composer2.f(this.settings);
                    Object saveToPhotos = composer2.O();
                    if (h8 || saveToPhotos == obj5) {
                        saveToPhotos = new SettingsUpdater(this.application, this.settings, 3);
                        composer2.j0(saveToPhotos);
                    }
                    ScreensKt.ToggleRow("Save to gallery", "Also save each photo in Pictures/Bearing. Your private sealed record stays in Bearing.", z5, (g7.c_2) saveToPhotos, composer2, 54);
                    boolean z6 = ((StampOptions) this.settings.getValue()).largeControls;
                    boolean h9 = composer2.h(this.application) | composer2.f(this.settings);
                    Object largeControls = composer2.O();
                    if (h9 || largeControls == obj5) {
                        largeControls = new SettingsUpdater(this.application, this.settings, 4);
                        composer2.j0(largeControls);
                    }
                    ScreensKt.ToggleRow("Large camera controls", "Enlarge the shutter and other camera controls.", z6, (g7.c_2) largeControls, composer2, 54);
                } else {
                    composer2.U();
                }
                return t6.x_2.a;
            default:
                c1.u_2 Section3 = (c1.u_2) obj;
                b2.u_2 composer3 = (b2.u_2) obj2;
                int intValue3 = (Integer) obj3;
                h7.j_2.e(Section3, "$this$Section");
                if (composer3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    boolean z7 = ((StampOptions) this.settings.getValue()).trustedTimestamp;
                    boolean h10 = composer3.h(this.application) | composer3.f(this.settings);
                    Object trustedTimestamp2 = composer3.O();
                    if (h10 || trustedTimestamp2 == b2.n_2.a) {
                        // Number 14 is used only for the trusted timestamp toggle.
                        trustedTimestamp2 = new SettingsUpdater(this.application, this.settings, 14);
                        composer3.j0(trustedTimestamp2);
                    }
                    ScreensKt.ToggleRow("Trusted timestamps", "Optional FreeTSA time proof. Only a SHA-256 fingerprint is sent. Offline requests wait for connectivity.", z7, (g7.c_2) trustedTimestamp2, composer3, 54);
                    // The signing key text is read from the repository on every pass and is not
                    // kept in a slot.
                    RecordComponents.LabeledValue("Signing key", this.application.getRepository().signingKey.displayText(), composer3, 6);
                    g5_2.b("A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer3.j(n5_2.a)).l, composer3, 6, 65534);
                } else {
                    composer3.U();
                }
                return t6.x_2.a;
        }
    }
}
