/*
 * A Compose function that shows caller-supplied content inside a Box built from the given
 * modifier. It is wrapped in a restart group so the runtime can re-run it on its own.
 */
@file:JvmName("PhotoThumbnailKt")

package thumbnails

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Known only from its restart lambda (`ui/ScreenContent` 6), which holds the modifier, the photo and
 * the content lambda; nothing else in the code calls it. The photo's type is not identified, so it
 * is taken as is and not drawn: the content is shown inside a box with the modifier.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PhotoThumbnail(modifier: Modifier, photo: Any?, content: ComposableLambda, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1398725468)
    Box(modifier) {
        content(composer, 0)
    }
    // endRestartGroup returns null when the group needs no restart scope. Otherwise the scope
    // re-invokes this function with the same arguments and the lowest $changed bit set.
    composer.endRestartGroup()?.updateScope { c, _ -> PhotoThumbnail(modifier, photo, content, c, `$changed` or 1) }
}
