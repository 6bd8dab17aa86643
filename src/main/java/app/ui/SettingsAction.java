/*
 * Serves as a click callback whose effect depends on kind. The state field holds stamp options for
 * the two toggles and a nullable Uri for the save. The save path bumps the application's pending
 * count, launches a save job with the options current at click time, and then clears the Uri.
 */
package app.ui;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.bearing.jobs.CaptureSaveJob;
import app.evidence.StampOptions;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind 0 toggles muted, kind 1 saves a pending capture, and any other kind toggles previewStamp.
 * Both toggles write through saveOptions.
 */
public final class SettingsAction implements Function0 {
    public final int kind;
    public final BearingApplication application;
    /**
     * Cast to StampOptions for kind 0 and the default kind, and to a nullable Uri for kind 1.
     */
    public final MutableState state;

    public SettingsAction(BearingApplication application, MutableState state, int kind) {
        this.kind = kind;
        this.application = application;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    State state = this.state;
                    // Copies the current options with only muted inverted, so muted true becomes
                    // false; the result goes to saveOptions rather than into state.
                    StampOptions options = StampOptions.copy((StampOptions) state.getValue(), null, null, !((StampOptions) state.getValue()).muted, null, null, null, null, false, 0, false, false, false, false, false, false, null, null, 262139);
                    this.application.saveOptions(options);
                    break;
                }
            case 1:
                {
                    MutableState state = this.state;
                    Uri uri = (Uri) state.getValue();
                    // With no Uri, nothing is counted or launched, but the state is still cleared
                    // below.
                    if (uri != null) {
                        BearingApplication application = this.application;
                        // The options are read once here, so the job works with the values current
                        // at the moment of the click.
                        StampOptions options = (StampOptions) application.optionsState.getValue();
                        MutableStateFlow pendingCount = application.pendingSaveCount;
                        // The count rises before the job is launched, for example from 0 to 1, so
                        // it already includes this save while the job runs.
                        pendingCount.setValue(((Number) pendingCount.getValue()).intValue() + 1);
                        // The job is launched on the application's scope rather than in the
                        // composition.
                        BuildersKt.launch(application.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CaptureSaveJob(application, uri, options, null, 9));
                    }
                    // Clearing the Uri means a second click without a new Uri launches nothing.
                    state.setValue(null);
                    break;
                }
            default:
                {
                    State state = this.state;
                    StampOptions options = StampOptions.copy((StampOptions) state.getValue(), null, null, false, null, null, null, null, false, 0, false, false, false, false, false, !((StampOptions) state.getValue()).previewStamp, null, null, 245759);
                    this.application.saveOptions(options);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
