// Unidentified Compose internal used by app/input/ActionHandler case default (a gesture handler with an optional listener); keeps its renamed name until identified.
package gestures;

import kotlin.jvm.functions.Function1;

public class GestureHandler {
    public Function1 listener;

    public void handle(GestureEvent event) {
    }
}
