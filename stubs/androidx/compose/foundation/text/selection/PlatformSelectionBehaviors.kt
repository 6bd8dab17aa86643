// Stand-in for Jetpack Compose foundation PlatformSelectionBehaviorsImpl and SelectedTextType (androidx.compose.foundation.text.selection).
package androidx.compose.foundation.text.selection

import android.content.Context
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext

enum class SelectedTextType { EditableText, StaticText }

// Compose's constructor also takes the text's LocaleList, which nothing here reads.
class PlatformSelectionBehaviorsImpl(
    // Private in Compose; the merged coroutine body (Java) reads and sets these fields directly.
    @JvmField val coroutineContext: CoroutineContext,
    @JvmField val context: Context,
    @JvmField val selectedTextType: SelectedTextType,
) {
    @JvmField
    var textClassificationSession: TextClassifier? = null

    // Private in Compose; the merged classifier lookup (ui/SuspendBlock case 6) locks it.
    val textClassifierMutex = kotlinx.coroutines.sync.Mutex()
}
