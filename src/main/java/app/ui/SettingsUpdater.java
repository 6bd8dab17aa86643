/*
 * Turns one settings edit into a new app.evidence.StampOptions and passes it to
 * application.updateSettings. The kind picks which case runs. Each case casts the incoming value,
 * reads the current options from settingsState at call time, and calls StampOptions.copy with the
 * value in one argument slot and a case-specific last argument. Kind 0 takes a Float; kinds 1–4,
 * 8, 13 and the default take a Boolean; kinds 5–7 and 9–12 take a String. A value of the wrong
 * type throws ClassCastException before anything is updated.
 */
package app.ui;

import androidx.compose.runtime.State;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class SettingsUpdater implements Function1 {
    /**
     * 0 to 13 select a case; any other value runs the default Boolean case.
     */
    public final int kind;

    public final BearingApplication application;

    /**
     * Read on every call, so each update starts from the options present at that moment.
     */
    public final State settingsState;

    public SettingsUpdater(BearingApplication application, State settingsState, int kind) {
        super();
        this.kind = kind;
        this.application = application;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object newValue) {
        switch (kind) {
            case 0:
                {
                    // Rounded before the copy, for example 12.6f becomes 13, and it fills the
                    // ninth slot after the options. roundToInt throws IllegalArgumentException for
                    // NaN.
                    float floatValue = (Float) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false,
                            MathKt.roundToInt(floatValue), false, false, false, false, false, false, null, null, 261887);
                    application.updateSettings(options);
                    break;
                }
            case 1:
                {
                    // The Boolean goes in the tenth slot after the options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            booleanValue, false, false, false, false, false, null, null, 261631);
                    application.updateSettings(options);
                    break;
                }
            case 2:
                {
                    // The Boolean goes in the thirteenth slot after the options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            false, false, false, booleanValue, false, false, null, null, 258047);
                    application.updateSettings(options);
                    break;
                }
            case 3:
                {
                    // The Boolean goes in the twelfth slot after the options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            false, false, booleanValue, false, false, false, null, null, 260095);
                    application.updateSettings(options);
                    break;
                }
            case 4:
                {
                    // The Boolean goes in the fourteenth slot after the options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            false, false, false, false, booleanValue, false, null, null, 253951);
                    application.updateSettings(options);
                    break;
                }
            case 5:
                {
                    // The String goes in the first slot after the options.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), value, null, false, null, null, null, null, false, 0, false,
                            false, false, false, false, false, null, null, 262142);
                    application.updateSettings(options);
                    break;
                }
            case 6:
                {
                    // The String goes in the seventeenth slot, the last one before the final int.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            false, false, false, false, false, false, null, value, 131071);
                    application.updateSettings(options);
                    break;
                }
            case 7:
                {
                    // The String goes in the second slot after the options.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, value, false, null, null, null, null, false, 0, false,
                            false, false, false, false, false, null, null, 262141);
                    application.updateSettings(options);
                    break;
                }
            case 8:
                {
                    // The Boolean goes in the third slot after the options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, booleanValue, null, null, null, null, false,
                            0, false, false, false, false, false, false, null, null, 262139);
                    application.updateSettings(options);
                    break;
                }
            case 9:
                {
                    // The String goes in the sixteenth slot after the options.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            false, false, false, false, false, false, value, null, 229375);
                    application.updateSettings(options);
                    break;
                }
            case 10:
                {
                    // The String goes in the fourth slot after the options.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, value, null, null, null, false, 0, false,
                            false, false, false, false, false, null, null, 262135);
                    application.updateSettings(options);
                    break;
                }
            case 11:
                {
                    // The String goes in the fifth slot after the options.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, value, null, null, false, 0, false,
                            false, false, false, false, false, null, null, 262127);
                    application.updateSettings(options);
                    break;
                }
            case 12:
                {
                    // The String goes in the sixth slot after the options.
                    String value = (String) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, value, null, false, 0, false,
                            false, false, false, false, false, null, null, 262111);
                    application.updateSettings(options);
                    break;
                }
            case 13:
                {
                    // The Boolean goes in the eighth slot after the options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, booleanValue,
                            0, false, false, false, false, false, false, null, null, 262015);
                    application.updateSettings(options);
                    break;
                }
            default:
                {
                    // Unknown kinds land here too. The Boolean goes in the eleventh slot after the
                    // options.
                    boolean booleanValue = (Boolean) newValue;
                    app.evidence.StampOptions options = app.evidence.StampOptions.copy((app.evidence.StampOptions) settingsState.getValue(), null, null, false, null, null, null, null, false, 0,
                            false, booleanValue, false, false, false, false, null, null, 261119);
                    application.updateSettings(options);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
