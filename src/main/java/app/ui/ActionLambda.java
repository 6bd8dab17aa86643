/*
 * Two zero-argument actions, chosen by kind, over three untyped captured values that each branch
 * casts. Kind 2 treats them as a context, the text and a boolean state. Every other kind treats
 * them as the application, the zones state and the place to drop. The casts must match what the
 * creator passed, or invoke throws ClassCastException.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.evidence.BearingPlace;

import com.lanlalor.bearing.BearingApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2 copies the text (the resolved address) to the clipboard and marks it copied. Kind 4
 * removes a muted zone and saves the rest.
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Only 2 is tested here, so every other kind, not just 4, falls into the zone branch.
        switch (this.kind) {
            case 2: {
                Context context = (Context) this.first;
                String text = (String) this.second;
                MutableState copied = (MutableState) this.third;
                context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Bearing address", text));
                // The flag is set only after setPrimaryClip has returned.
                copied.setValue(Boolean.TRUE);
                break;
            }
            default: {
                BearingApplication application = (BearingApplication) this.first;
                State zones = (State) this.second;
                BearingPlace place = (BearingPlace) this.third;
                // minus builds a new list without the first element equal to place, compared by
                // equals. The state's own list is left as it is, and saveZones receives the rest.
                application.saveZones((ArrayList) CollectionsKt.minus((List) zones.getValue(), place));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
