// Unidentified Compose internal used by app/input/ActionHandler case 11 (snapshot-observer bookkeeping); keeps its renamed name until identified.
package draw;

import androidx.compose.runtime.snapshots.ObserverHandle;

public class ObservedScope {
    public ObserverHandle handle;

    public void release(ObserverHandle handle) {
        handle.dispose();
    }
}
