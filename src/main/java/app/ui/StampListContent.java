package app.ui;

import android.content.Context;

import b2.i3_2;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;

import y1.y4_2;

/**
 * Renders one list entry. items.get(position) must itself be a List, and it is drawn as a group
 * inside y4_2.a with shape e_2.a(20).
 */
public final class StampListContent implements g7.g_2 {
    public final BearingApplication application;
    public final TaskRunner navigator;
    public final Context context;
    public final List items;
    public final i3_2 sessionStore;
    public final g7.c_2 onClick;

    public StampListContent(List items, g7.c_2 onClick, TaskRunner navigator, Context context, BearingApplication application, i3_2 sessionStore) {
        this.items = items;
        this.onClick = onClick;
        this.navigator = navigator;
        this.context = context;
        this.application = application;
        this.sessionStore = sessionStore;
    }

    @Override
    public final Object g(Object scope, Object position, Object composer, Object changed) {
        e1.c_2 itemScope = (e1.c_2) scope;
        int index = ((Number) position).intValue();
        b2.u_2 currentComposer = (b2.u_2) composer;
        int changedBits = ((Number) changed).intValue();

        // Compose change flags for the item scope and the index.
        int dirty;
        // When bits 1-2 (mask 6) are clear, they are filled from f(itemScope): 4 if it returns
        // true, else 2. Bits 4-5 (mask 0x30) get 32 or 16 from d(index) the same way.
        if ((changedBits & 6) == 0) {
            dirty = (currentComposer.f(itemScope) ? 4 : 2) | changedBits;
        } else {
            dirty = changedBits;
        }
        if ((changedBits & 0x30) == 0) {
            dirty |= currentComposer.d(index) ? 32 : 16;
        }

        // With (dirty & 0x93) equal to 146, such as dirty 0x92, nothing is drawn and U is called.
        if (currentComposer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // An index outside items throws here.
            List group = (List) this.items.get(index);
            currentComposer.Z(860665262);
            i1.d_2 shape = i1.e_2.a(20);
            long color = ((y1.s0_2) currentComposer.j(y1.u0_2.a)).I;
            y4_2.a(null, shape, color, 0L, 0.0F, 0.0F,
                    j2.i_2.d(-1734083679, new StampGroupContent(group, onClick, navigator, context, application, sessionStore), currentComposer),
                    currentComposer, 12582912, 121);
            currentComposer.p(false);
        } else {
            currentComposer.U();
        }
        return t6.x_2.a;
    }
}
