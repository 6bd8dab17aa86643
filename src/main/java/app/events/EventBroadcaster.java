package app.events;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EventBroadcaster {
    public static void broadcast(Object... objArr) {
        // Rejects a null argument array before any listener is visited.
        Intrinsics.checkNotNullParameter(objArr, "args");
        for (EventBroadcaster broadcaster : EventListeners.listeners) {
            Object[] copy = Arrays.copyOf(objArr, objArr.length);
            broadcast(copy);
        }
    }
}
