package app.events;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventBroadcaster {
    public static void broadcast(Object... objArr) {
        // Rejects a null argument array before any listener is visited.
        Intrinsics.checkNotNullParameter(objArr, "args");
        for (EventBroadcaster broadcaster : EventListeners.listeners) {
            Object[] copy = Arrays.copyOf(objArr, objArr.length);
            broadcaster.onBroadcast(copy);
        }
    }

    /** What a registered listener does with each broadcast. */
    protected abstract void onBroadcast(Object... args);
}
