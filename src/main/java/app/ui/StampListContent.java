package app.ui;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders one list entry. items.get(position) must itself be a List, and it is drawn as a group
 * inside a Surface with shape RoundedCornerShape(20).
 */
public final class StampListContent implements Function4 {
    public final BearingApplication application;
    public final TaskRunner runner;
    public final Context context;
    public final List items;
    public final State optionsState;
    public final Function1 onClick;

    public StampListContent(List items, Function1 onClick, TaskRunner runner, Context context, BearingApplication application, State optionsState) {
        this.items = items;
        this.onClick = onClick;
        this.runner = runner;
        this.context = context;
        this.application = application;
        this.optionsState = optionsState;
    }

    @Override
    public final Object invoke(Object scope, Object position, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int index = ((Number) position).intValue();
        Composer currentComposer = (Composer) composer;
        int changedBits = ((Number) changed).intValue();

        // Compose change flags for the item scope and the index.
        int dirty;
        // When bits 1-2 (mask 6) are clear, they are filled from changed(itemScope): 4 if it returns
        // true, else 2. Bits 4-5 (mask 0x30) get 32 or 16 from changed(index) the same way.
        if ((changedBits & 6) == 0) {
            dirty = (currentComposer.changed(itemScope) ? 4 : 2) | changedBits;
        } else {
            dirty = changedBits;
        }
        if ((changedBits & 0x30) == 0) {
            dirty |= currentComposer.changed(index) ? 32 : 16;
        }

        // With (dirty & 0x93) equal to 146, such as dirty 0x92, nothing is drawn and skipToGroupEnd is called.
        if (currentComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // An index outside items throws here.
            List group = (List) this.items.get(index);
            currentComposer.startReplaceGroup(860665262);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(20);
            long color = ((ColorScheme) currentComposer.consume(ColorSchemeKt.getLocalColorScheme())).getSurfaceContainerLowest();
            SurfaceKt.Surface(null, shape, color, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-1734083679, true, new RouteSummaryLambda(group, onClick, runner, context, application, optionsState), currentComposer, 54),
                    currentComposer, 12582912, 121);
            currentComposer.endReplaceGroup();
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
