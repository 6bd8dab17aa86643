// Unidentified Compose internal used by app/input/ActionHandler case 6 (an accessibility-delegate description routine); keeps its renamed name until identified.
package platform;

import android.content.res.Resources;
import androidx.compose.ui.semantics.SemanticsNode;

public final class Descriptions {
    private Descriptions() {
    }

    public static String describe(SemanticsNode node, Resources resources) {
        return null;
    }
}
