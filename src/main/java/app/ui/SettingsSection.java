/*
 * Supplies the bodies of three settings sections, choosing one by variant. Each body reads the
 * current StampOptions from the settings State, so a stored change recomposes the section. Each
 * control gets a change handler that is remembered in the composer and rebuilt only when the
 * application instance or the settings State reports a change. Variant 0 edits the text settings
 * and a custom-fields list, and variant 1 holds the settle-time slider and capture toggles. Any
 * other variant holds the timestamp toggle, the signing-key description and an explanatory notice.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.commitment.ItemKeyFactory;
import app.evidence.StampOptions;
import com.lanlalor.bearing.BearingApplication;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SettingsSection implements Function3 {
    public final int variant;
    public final BearingApplication application;
    /**
     * A State holding StampOptions; every read below goes through getValue, so this class keeps no
     * copy of the options.
     */
    public final State settings;

    public SettingsSection(BearingApplication application, State settings, int variant) {
        this.variant = variant;
        this.application = application;
        this.settings = settings;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ColumnScope Section = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Throws if the section receiver is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(Section, "$this$Section");
                // If shouldExecute returns false the whole section is skipped and skipToGroupEnd() runs. Every branch
                // returns Unit.INSTANCE either way.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // operator, project and note are read as Strings from the current options
                    // during composition, which ties the section to the settings State.
                    String operator = ((StampOptions) this.settings.getValue()).operator;
                    // One fillMaxWidth modifier is shared by all four text fields in this section.
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                    // A single | rather than || makes both checks always run, whereas with || the
                    // changed call would be skipped whenever changedInstance is true. Every callback below uses the
                    // same pattern.
                    boolean operatorChanged = composer.changedInstance(this.application) | composer.changed(this.settings);
                    // rememberedValue returns the slot at the current position, so each handler
                    // here holds its own slot in the order the controls appear.
                    Object onOperatorChange = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (operatorChanged || onOperatorChange == empty) {
                        // Each setting passes its own number to SettingsUpdater: 11 for operator,
                        // 10 for project, 12 for note and 13 for the required-note toggle. A
                        // callback is only built when a check reports true or the slot holds the
                        // marker.
                        onOperatorChange = new SettingsUpdater(this.application, this.settings, 11);
                        // Storing the new handler puts it in the slot for later passes to reuse.
                        composer.updateRememberedValue(onOperatorChange);
                    }
                    // The field labels come from ScreensKt constants rather than inline text.
                    OutlinedTextFieldKt.OutlinedTextField(operator, (Function1) onOperatorChange, fillWidth, false, false, null, ScreensKt.operatorLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 0, 8388536);
                    String project = ((StampOptions) this.settings.getValue()).project;
                    boolean projectChanged = composer.changedInstance(this.application) | composer.changed(this.settings);
                    Object onProjectChange = composer.rememberedValue();
                    if (projectChanged || onProjectChange == empty) {
                        // Project follows the operator field's pattern, with its own slot and
                        // handler.
                        onProjectChange = new SettingsUpdater(this.application, this.settings, 10);
                        composer.updateRememberedValue(onProjectChange);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(project, (Function1) onProjectChange, fillWidth, false, false, null, ScreensKt.projectLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 0, 8388536);
                    String note = ((StampOptions) this.settings.getValue()).note;
                    boolean noteChanged = composer.changedInstance(this.application) | composer.changed(this.settings);
                    Object onNoteChange = composer.rememberedValue();
                    if (noteChanged || onNoteChange == empty) {
                        onNoteChange = new SettingsUpdater(this.application, this.settings, 12);
                        composer.updateRememberedValue(onNoteChange);
                    }
                    // The note field's trailing arguments differ from those of operator and
                    // project and match those of the custom-fields field.
                    OutlinedTextFieldKt.OutlinedTextField(note, (Function1) onNoteChange, fillWidth, false, false, null, ScreensKt.noteLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 1573248, 805306368, 0, 7864248);
                    boolean requiredNote = ((StampOptions) this.settings.getValue()).requiredNote;
                    boolean requiredNoteChanged = composer.changedInstance(this.application) | composer.changed(this.settings);
                    Object onRequiredNoteChange = composer.rememberedValue();
                    if (requiredNoteChanged || onRequiredNoteChange == empty) {
                        onRequiredNoteChange = new SettingsUpdater(this.application, this.settings, 13);
                        composer.updateRememberedValue(onRequiredNoteChange);
                    }
                    // ToggleRow gets a fixed title and subtitle; only the checked value and the
                    // handler vary.
                    ScreensKt.ToggleRow("Require a note", "Remind me before the next photo if its note is empty.", requiredNote, (Function1) onRequiredNoteChange, composer, 54);
                    // The text state is rebuilt only when fieldsChanged reports true for the customFields map
                    // or the slot holds the marker. Otherwise the earlier fieldsText object is
                    // kept.
                    boolean fieldsChanged = composer.changed(((StampOptions) this.settings.getValue()).customFields);
                    Object fieldsTextSlot = composer.rememberedValue();
                    if (fieldsChanged || fieldsTextSlot == empty) {
                        // joinToString puts each entry on its own line, formatted by
                        // ItemKeyFactory variant 4. The limit of -1 means no truncation, so the
                        // "..." marker is never appended, and an empty map gives an empty string.
                        fieldsTextSlot = SnapshotStateKt.mutableStateOf(CollectionsKt.joinToString((Iterable) ((StampOptions) this.settings.getValue()).customFields.entrySet(), "\n", "", "", -1, "...", new ItemKeyFactory(4)));
                        // When customFields changes, a new state object replaces the old one, so
                        // any text still held in the old state is dropped.
                        composer.updateRememberedValue(fieldsTextSlot);
                    }
                    // The field's change handler is a StateSetterCallback built from fieldsText
                    // alone; only the apply button's ApplyCustomFieldsAction also holds the
                    // application and settings.
                    MutableState fieldsText = (MutableState) fieldsTextSlot;
                    String fieldsValue = (String) fieldsText.getValue();
                    // Keyed on the fieldsText object, so a rebuilt text state also gets a fresh
                    // change handler.
                    boolean invalid = composer.changed(fieldsText);
                    Object onFieldsChange = composer.rememberedValue();
                    if (invalid || onFieldsChange == empty) {
                        // Variant 3 of StateSetterCallback is created from the text state alone.
                        onFieldsChange = new StateSetterCallback(fieldsText, 3);
                        composer.updateRememberedValue(onFieldsChange);
                    }
                    OutlinedTextFieldKt.OutlinedTextField(fieldsValue, (Function1) onFieldsChange, fillWidth, false, false, null, ScreensKt.customFieldsLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 2, null, null, null, composer, 1573248, 805306368, 0, 7864248);
                    // Three checks cover everything the apply action captures: the text state, the
                    // application and the settings.
                    boolean invalid2 = composer.changed(fieldsText) | composer.changedInstance(this.application) | composer.changed(this.settings);
                    Object saveFields = composer.rememberedValue();
                    if (invalid2 || saveFields == empty) {
                        // The apply action captures the application, the text state and the
                        // settings together.
                        saveFields = new ApplyCustomFieldsAction(this.application, fieldsText, this.settings);
                        composer.updateRememberedValue(saveFields);
                    }
                    ButtonKt.TextButton((Function0) saveFields, null, false, null, null, null, null, null, null, ScreensKt.applyCustomFieldsLabel, composer, 805306368, 510);
                } else {
                    // The section's previous output is kept as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ColumnScope Section2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Section2, "$this$Section");
                // This uses the same skip test as variant 0, which is false only when bit 16 is
                // set and bit 1 is clear, as with a changed value of 16.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The label is rebuilt by string concatenation on each pass from the current
                    // settleSeconds.
                    TextKt.Text("Settle window: " + ((StampOptions) this.settings.getValue()).settleSeconds + " seconds", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    // The slider position comes straight from the stored options, so it moves only
                    // when an update reaches the settings State.
                    float settleSeconds = ((StampOptions) this.settings.getValue()).settleSeconds;
                    boolean settleChanged = composer2.changedInstance(this.application) | composer2.changed(this.settings);
                    Object onSettleChange = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (settleChanged || onSettleChange == empty) {
                        // Handler codes in this section are 0 for settle time, 1 for barometer, 2
                        // for Ultra HDR, 3 for gallery saving and 4 for large controls.
                        onSettleChange = new SettingsUpdater(this.application, this.settings, 0);
                        composer2.updateRememberedValue(onSettleChange);
                    }
                    // The range 4 to 20 with 15 steps gives 17 positions one second apart: 4, 5, 6
                    // and so on up to 20.
                    SliderKt.Slider(settleSeconds, (Function1) onSettleChange, null, false, RangesKt.rangeTo(4.0f, 20.0f), 15, null, null, null, composer2, 196608, 460);
                    // The explanation uses bodySmall from LocalTypography.
                    TextKt.Text("The photo is taken immediately. This is the time allowed to find a better GPS fix afterwards.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer2, 6, 0, 65534);
                    boolean barometerOn = ((StampOptions) this.settings.getValue()).barometer;
                    boolean barometerChanged = composer2.changedInstance(this.application) | composer2.changed(this.settings);
                    Object onBarometerChange = composer2.rememberedValue();
                    if (barometerChanged || onBarometerChange == empty) {
                        // Barometer follows the slider's pattern and rebuilds its handler only on
                        // an application or settings change.
                        onBarometerChange = new SettingsUpdater(this.application, this.settings, 1);
                        composer2.updateRememberedValue(onBarometerChange);
                    }
                    ScreensKt.ToggleRow("Barometric altitude", "Use a pressure sensor when available. It needs a measured mean-sea-level GPS altitude to calibrate; no altitude is invented.", barometerOn, (Function1) onBarometerChange, composer2, 54);
                    boolean ultraHdrOn = ((StampOptions) this.settings.getValue()).ultraHdr;
                    boolean ultraHdrChanged = composer2.changedInstance(this.application) | composer2.changed(this.settings);
                    Object onUltraHdrChange = composer2.rememberedValue();
                    if (ultraHdrChanged || onUltraHdrChange == empty) {
                        onUltraHdrChange = new SettingsUpdater(this.application, this.settings, 2);
                        composer2.updateRememberedValue(onUltraHdrChange);
                    }
                    ScreensKt.ToggleRow("Ultra HDR original", "Use Android Ultra HDR on supported cameras. The untouched original retains its full quality.", ultraHdrOn, (Function1) onUltraHdrChange, composer2, 54);
                    boolean saveToPhotosOn = ((StampOptions) this.settings.getValue()).saveToPhotos;
                    boolean saveToPhotosChanged = composer2.changedInstance(this.application) | composer2.changed(this.settings);
                    Object onSaveToPhotosChange = composer2.rememberedValue();
                    if (saveToPhotosChanged || onSaveToPhotosChange == empty) {
                        onSaveToPhotosChange = new SettingsUpdater(this.application, this.settings, 3);
                        composer2.updateRememberedValue(onSaveToPhotosChange);
                    }
                    ScreensKt.ToggleRow("Save to gallery", "Also save each photo in Pictures/Bearing. Your private sealed record stays in Bearing.", saveToPhotosOn, (Function1) onSaveToPhotosChange, composer2, 54);
                    boolean largeControlsOn = ((StampOptions) this.settings.getValue()).largeControls;
                    boolean largeControlsChanged = composer2.changedInstance(this.application) | composer2.changed(this.settings);
                    Object onLargeControlsChange = composer2.rememberedValue();
                    if (largeControlsChanged || onLargeControlsChange == empty) {
                        onLargeControlsChange = new SettingsUpdater(this.application, this.settings, 4);
                        composer2.updateRememberedValue(onLargeControlsChange);
                    }
                    // Large controls is the last control in this section, and it acts through its
                    // own remembered handler like each toggle above.
                    ScreensKt.ToggleRow("Large camera controls", "Enlarge the shutter and other camera controls.", largeControlsOn, (Function1) onLargeControlsChange, composer2, 54);
                } else {
                    // Skipping keeps the slider and toggles from the previous pass.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope Section3 = (ColumnScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Section3, "$this$Section");
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // The timestamp toggle uses code 14, which differs from every code used in the
                    // other two sections.
                    boolean trustedTimestampOn = ((StampOptions) this.settings.getValue()).trustedTimestamp;
                    boolean timestampChanged = composer3.changedInstance(this.application) | composer3.changed(this.settings);
                    Object onTrustedTimestampChange = composer3.rememberedValue();
                    // The empty marker is fetched inline here because this is the only remembered
                    // slot in the branch.
                    if (timestampChanged || onTrustedTimestampChange == Composer.Companion.getEmpty()) {
                        onTrustedTimestampChange = new SettingsUpdater(this.application, this.settings, 14);
                        composer3.updateRememberedValue(onTrustedTimestampChange);
                    }
                    ScreensKt.ToggleRow("Trusted timestamps", "Optional FreeTSA time proof. Only a SHA-256 fingerprint is sent. Offline requests wait for connectivity.", trustedTimestampOn, (Function1) onTrustedTimestampChange, composer3, 54);
                    // The signing-key text is read from the repository's signer on every pass and
                    // is not remembered.
                    RecordComponents.LabeledValue("Signing key", this.application.getRepository().signer.securityLevelDescription(), composer3, 6);
                    TextKt.Text("A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer3, 6, 0, 65534);
                } else {
                    // When skipped, the toggle and notice stay as they were last composed.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
