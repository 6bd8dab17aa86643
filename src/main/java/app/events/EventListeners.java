/*
 * Holds a single static, initially empty list of broadcasters that any caller can add to.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

/** The broadcasters EventBroadcaster.broadcast visits; none is registered by the app. */
public final class EventListeners {
    public static final List<EventBroadcaster> listeners = new ArrayList<>();
}
