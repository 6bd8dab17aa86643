package app.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import com.lanlalor.bearing.MainActivity;

import app.evidence.Record;
import checks.Intrinsics;
import compat.BarsController;
import core.Unit;
import functions.Action;
import insets.ApiBarsController;
import runtime.BackStack;
import runtime.ComposeRegistry;

public final class SystemBarsEffect implements Action {
    public final Record openRecord;
    public final MainActivity activity;
    public final boolean darkTheme;
    public final ComposeRegistry panelOpen;
    public final ComposeRegistry route;
    public final BackStack backStack;

    public SystemBarsEffect(Record openRecord, MainActivity activity, boolean darkTheme, ComposeRegistry panelOpen, ComposeRegistry route, BackStack backStack) {
        this.openRecord = openRecord;
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.panelOpen = panelOpen;
        this.route = route;
        this.backStack = backStack;
    }

    @Override
    public final Object run() {
        // True only when the panel is open and the screen is not the plain main view: another
        // route, a non-empty back stack or an open record.
        boolean z = ((Boolean) this.panelOpen.getValue()).booleanValue() && (!Intrinsics.areEqual((String) this.route.getValue(), "main") || this.backStack.size() != 0 || this.openRecord != null);
        final MainActivity mainActivity = this.activity;
        final Window window = mainActivity.getWindow();
        mainActivity.getWindow().getDecorView();
        // From API 35 the ApiBarsController variant is used; older versions get the base
        // controller.
        BarsController barsController = Build.VERSION.SDK_INT >= 35 ? new ApiBarsController(window) : new BarsController(window);
        // The bit is set only in light theme while that condition holds; in every other case it is
        // cleared.
        final boolean z2 = !this.darkTheme && z;
        WindowInsetsController windowInsetsController = (WindowInsetsController) barsController.insetsController;
        Window window2 = (Window) barsController.window;
        if (z2) {
            if (window2 != null) {
                View decorView = window2.getDecorView();
                // The same bit goes through the decor-view flags, when a window is present, and
                // through the insets controller.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            windowInsetsController.setSystemBarsAppearance(8, 8);
        } else {
            if (window2 != null) {
                View decorView2 = window2.getDecorView();
                // -8193 is the complement of 8192, so only that bit is cleared and other
                // visibility flags keep their values.
                decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
            }
            // Mask 8 limits the change to that one appearance bit: (8, 8) sets it, (0, 8) clears
            // it.
            windowInsetsController.setSystemBarsAppearance(0, 8);
        }
        return Unit.INSTANCE;
    }
}
