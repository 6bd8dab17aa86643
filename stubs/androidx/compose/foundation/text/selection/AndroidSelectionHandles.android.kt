// Stand-in for Jetpack Compose foundation HandlePopup (androidx.compose.foundation.text.selection, AndroidSelectionHandles.android.kt): the content is composed in place.
@file:JvmName("AndroidSelectionHandles_androidKt")

package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Java form: `HandlePopup(positionProvider, handleReferencePoint, content, $composer, $changed)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HandlePopup(positionProvider: OffsetProvider, handleReferencePoint: Alignment, content: Function2<Composer, Int, Any?>, `$composer`: Composer, `$changed`: Int) {
    // positionProvider and handleReferencePoint go unused; Compose places the handle's popup by
    // them.
    content(`$composer`, 0)
}
