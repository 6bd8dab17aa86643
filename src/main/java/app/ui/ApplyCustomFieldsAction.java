/*
 * Turns the multi-line fields text into an ordered name-to-value map. It stores that map as the
 * custom fields of a copy of the current settings. The text state is read on each invoke, so the
 * latest typed text is used, and the other settings values come from the current settings value.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.evidence.StampOptions;

import com.lanlalor.bearing.BearingApplication;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * "Apply custom fields" (SettingsSection): each "Name: Value" line of the
 * text becomes one custom field. Lines without ':' and lines with an empty name are dropped; names
 * and values are trimmed.
 */
public final class ApplyCustomFieldsAction implements Function0 {
    public final BearingApplication application;
    public final MutableState fieldsText;
    public final State settings;

    public ApplyCustomFieldsAction(BearingApplication application, MutableState fieldsText, State settings) {
        this.application = application;
        this.fieldsText = fieldsText;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // LinkedHashMap keeps the order in which lines were typed. A repeated name keeps its first
        // position but takes the last value given for it.
        LinkedHashMap fields = new LinkedHashMap();
        // lines() splits on \n, \r\n and \r. Empty text gives one empty line, so the map stays
        // empty and all custom fields are cleared.
        for (String line : StringsKt.lines((String) this.fieldsText.getValue())) {
            // Splitting at the first colon keeps later colons in the value: "Time: 10:30" gives
            // the name Time and the value 10:30.
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            if (name.isEmpty()) {
                continue;
            }
            fields.put(name, line.substring(colon + 1).trim());
        }
        // 262079 clears only bit 6, the customFields argument.
        this.application.updateSettings(StampOptions.copy((StampOptions) this.settings.getValue(), null, null, false, null, null, null, fields, false, 0, false, false, false, false, false, false, null, null, 262079));
        return Unit.INSTANCE;
    }
}
