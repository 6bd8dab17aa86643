/*
 * Delivers a call to every listener in EventListeners.listeners. Each listener gets its own copy
 * of the argument array, so replacing an element in one copy is not seen by the next listener.
 */
package app.events;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventBroadcaster {
    public static void broadcast(Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        for (EventBroadcaster broadcaster : EventListeners.listeners) {
            Object[] copy = Arrays.copyOf(args, args.length);
            broadcaster.onBroadcast(copy);
        }
    }

    /** What a registered listener does with each broadcast. */
    protected abstract void onBroadcast(Object... args);
}
