package com.lanlalor.bearing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The start. Its content is to be the app's root composable (RecordComponents.BearingTheme) once
 * the Compose and activity stand-ins exist; until then it shows nothing and only starts the
 * application's services.
 */
public final class MainActivity extends Activity {
    public static final int $stable = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BearingApplication application = (BearingApplication) getApplication();
        // The screens use these services first; reading them builds them now.
        application.getRepository();
        application.getLocationProvider();
        application.getOrientationProvider();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    // A link the app was opened with waits in pendingState until the Verify tab consumes it.
    private void handleIntent(Intent intent) {
        String link = intent != null ? intent.getDataString() : null;
        if (link != null) {
            ((BearingApplication) getApplication()).pendingState.setValue(link);
        }
    }
}
