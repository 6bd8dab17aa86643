package com.lanlalor.bearing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.*;
import androidx.compose.material3.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.*;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** The Compose stand-in runs a compiled-form body: an inlined Column node, Text, a Button with a label lambda, remembered state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComposeStandInTest {
    static void text(String s, Composer c) { TextKt.Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131066); }
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }

    @Test
    public void composesClicksAndRecomposes() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (c, changed) -> {
            Object count = c.rememberedValue();
            if (count == Composer.Companion.getEmpty()) { count = SnapshotStateKt.mutableStateOf(0); c.updateRememberedValue(count); }
            MutableState<Integer> state = (MutableState<Integer>) count;
            c.startReusableNode();
            if (c.getInserting()) c.createNode(ComposeUiNode.Companion.getConstructor()); else c.useNode();
            Updater.set(c, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c, 0), ComposeUiNode.Companion.getSetMeasurePolicy());
            text("Know where.\nKeep the record.", c);
            text("Clicked " + state.getValue(), c);
            ButtonKt.Button(() -> { state.setValue(state.getValue() + 1); return Unit.INSTANCE; }, null, true, null, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1, true, (Function3<Object, Composer, Integer, Unit>) (s, c2, ch) -> { text("Open Bearing", c2); return Unit.INSTANCE; }, c, 54), c, 0, 508);
            c.endNode();
            return Unit.INSTANCE;
        });
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "Know where.\nKeep the record."));
        TextView counter = (TextView) find(root, "Clicked 0");
        ((Button) find(root, "Open Bearing")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Clicked 1", counter.getText().toString());
    }
}
