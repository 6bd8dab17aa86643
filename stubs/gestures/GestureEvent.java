// Unidentified Compose internal used by app/input/ActionHandler case default (a gesture event); keeps its renamed name until identified.
package gestures;

public class GestureEvent {
}
