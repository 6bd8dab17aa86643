/*
 * Drives MainActivity the way a person would, for the other tests. start() prepares the process
 * and builds the activity, and every action is followed by settle(), so whatever is read next
 * reflects the new screen. Reading goes through views(), a depth-first walk of the visible views
 * from the decor view. That walk fixes the top-to-bottom order texts() returns and the order in
 * which find() searches.
 */
package com.lanlalor.bearing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidkeystore.AndroidKeyStoreProvider;
import androidx.core.content.FileProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app from its start the way a person would: finds controls by their text, clicks, types and reads the screen. */
final class Ui {
    /**
     * Also set by tests that build their own activity, such as one launched with a VIEW intent.
     */
    final MainActivity activity;

    Ui(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts MainActivity (the keystore stand-in first, as on a phone the platform has it). */
    static Ui start() {
        // Installed before the activity is built, so the app finds a keystore as it would on a
        // phone.
        AndroidKeyStoreProvider.install();
        // FileProvider keeps the roots it resolved in a static map across tests, while each test has its own cache dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // setup() takes the activity through create, start and resume.
        Ui ui = new Ui(Robolectric.buildActivity(MainActivity.class).setup().get());
        ui.settle();
        return ui;
    }

    /** Starts past the welcome page, as a second launch does. */
    static Ui startPastWelcome() {
        Ui ui = start();
        ui.click("Open Bearing");
        return ui;
    }

    BearingApplication app() {
        return (BearingApplication) activity.getApplication();
    }

    /** Lets the main looper and the app's background work run for a while. */
    void settle() {
        // Forty rounds of idling plus 25 ms of real time, about one second per call, so background
        // threads can finish; the simulated clock does not move, so delayed work needs idleFor.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void collect(View view, List<View> out) {
        // A hidden or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private List<View> views() {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown, top to bottom (buttons carry their label's text). */
    List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View v : views()) {
            // Empty texts, such as an unfilled field, are left out.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    boolean shows(String text) {
        return texts().contains(text);
    }

    /** The control whose text (or, for a field, its hint) is exactly the given text, or else starts with it. */
    TextView find(String text) {
        TextView prefix = null;
        for (View v : views()) {
            if (!(v instanceof TextView)) continue;
            TextView t = (TextView) v;
            String shown = t.getText().toString();
            // An exact text, or a field whose hint is the text, is returned at once in walk order.
            if (shown.equals(text) || (t instanceof EditText && text.equals(String.valueOf(t.getHint())))) return t;
            // Otherwise the first Button whose label starts with the text is kept, so "Share"
            // would fall back to a "Share photo only" button when no exact "Share" is on screen.
            if (prefix == null && t instanceof Button && shown.startsWith(text)) prefix = t;
        }
        // The error lists what is on screen, to show what could have been meant.
        if (prefix == null) throw new AssertionError("No \"" + text + "\" on screen: " + texts());
        return prefix;
    }

    void click(String text) {
        find(text).performClick();
        settle();
    }

    void type(String field, String value) {
        ((EditText) find(field)).setText(value);
        settle();
    }

    void back() {
        // Goes through the dispatcher so the registered back callbacks run.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
    }
}
