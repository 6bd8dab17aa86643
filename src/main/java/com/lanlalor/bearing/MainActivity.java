/*
 * The single activity: on creation and on each new intent it queues any incoming link in the
 * application, picks a session id and replaces the Compose content. The session id survives
 * recreation through the saved state bundle, while a new intent always takes a new one.
 */
package com.lanlalor.bearing;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import app.ui.RecordComponents;

import kotlin.Unit;

/**
 * The start. Its content is the app's root composable, RecordComponents.BearingTheme, given the
 * link the activity was opened with, a session id that changes with each new intent, and whether
 * to go back to the Capture tab.
 */
public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;

    /**
     * 0 means not restored when passed to handleIntent; every handleIntent call stores the id it
     * picked.
     */
    private long sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BearingApplication application = (BearingApplication) getApplication();
        // The screens use these services first; reading them builds them now.
        application.getRepository();
        application.getLocationProvider();
        application.getCameraController();
        // A recreated activity keeps its session, so the screen it showed is not reset.
        boolean restored = savedInstanceState != null && savedInstanceState.containsKey("sessionId");
        handleIntent(getIntent(), restored ? savedInstanceState.getLong("sessionId") : 0L);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("sessionId", sessionId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent, so a later recreation's onCreate sees the
        // newest link.
        setIntent(intent);
        // 0 marks the intent as fresh, so its link is queued and a new session id is taken.
        handleIntent(intent, 0L);
    }

    // A link the app was opened with waits in pendingLink until the Verify tab consumes it.
    private void handleIntent(Intent intent, long restoredSession) {
        String link = intent != null ? intent.getDataString() : null;
        BearingApplication application = (BearingApplication) getApplication();
        // A restored activity does not queue its intent's link a second time; only fresh intents
        // write pendingLink.
        if (link != null && restoredSession == 0L) {
            application.pendingLink.setValue(link);
        }
        // A new session id per intent: StateResetTask acts once for each. Without a link, a new
        // launch goes back to the Capture tab.
        long sessionId = restoredSession != 0L ? restoredSession : SystemClock.elapsedRealtimeNanos();
        this.sessionId = sessionId;
        // Example: a launcher start (ACTION_MAIN, no data) gives true; a VIEW intent carrying a
        // link gives false.
        boolean backToCapture = link == null && intent != null && Intent.ACTION_MAIN.equals(intent.getAction());
        MainActivity activity = this;
        // setContent runs again on every intent, and the lambda captures this call's link, session
        // id and flag.
        ComponentActivityKt.setContent(this, null, (composer, changed) -> {
            RecordComponents.BearingTheme(application, activity, link, sessionId, backToCapture, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
    }
}
