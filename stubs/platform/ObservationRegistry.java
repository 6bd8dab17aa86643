// Unidentified Compose internal used by app/input/ActionHandler case 11 (snapshot-observer bookkeeping); keeps its renamed name until identified.
package platform;

import androidx.compose.runtime.collection.MutableVector;

public class ObservationRegistry {
    public interface Observer {
        void stop();
    }

    public MutableVector scopes;
    public Observer observer;
}
