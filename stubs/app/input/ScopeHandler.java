// Unidentified Compose internal used by app/input/ActionHandler case 15 (same package as ActionHandler); keeps its renamed name until identified.
package app.input;

import layout.PendingScope;

public interface ScopeHandler {
    void handle(PendingScope scope);
}
