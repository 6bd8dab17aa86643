// Unidentified Compose internal used by app/input/ActionHandler case 18 (a SemanticsPropertiesKt setter); keeps its renamed name until identified.
package props;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class PropertySetters {
    private PropertySetters() {
    }

    public static void applyValue(SemanticsPropertyReceiver receiver, Object value) {
    }
}
