package app.ui;

import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lanlalor.bearing.MainActivity;

import app.evidence.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SystemBarsEffect implements Function0 {
    public final Record openRecord;
    public final MainActivity activity;
    public final boolean darkTheme;
    public final MutableState panelOpen;
    public final MutableState route;
    public final MutableIntState tab;

    public SystemBarsEffect(Record openRecord, MainActivity activity, boolean darkTheme, MutableState panelOpen, MutableState route, MutableIntState tab) {
        this.openRecord = openRecord;
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.panelOpen = panelOpen;
        this.route = route;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        // True only when the panel is open and the screen is not the plain main view: another
        // route, a tab other than Capture or an open record.
        boolean offMainView = ((Boolean) this.panelOpen.getValue()).booleanValue() && (!Intrinsics.areEqual((String) this.route.getValue(), "main") || this.tab.getIntValue() != 0 || this.openRecord != null);
        final MainActivity mainActivity = this.activity;
        final Window window = mainActivity.getWindow();
        View decorView = mainActivity.getWindow().getDecorView();
        WindowInsetsControllerCompat barsController = WindowCompat.getInsetsController(window, decorView);
        // Dark status-bar icons only in light theme while that condition holds; in every other
        // case the icons are light (the capture screen is dark).
        final boolean lightStatusBars = !this.darkTheme && offMainView;
        barsController.setAppearanceLightStatusBars(lightStatusBars);
        return Unit.INSTANCE;
    }
}
