// Unidentified Compose internal used by app/input/ActionHandler case 15; keeps its renamed name until identified.
package layout;

public class PendingScope {
    public void complete() {
    }
}
