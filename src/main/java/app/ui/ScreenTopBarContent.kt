/*
 * Draws a top app bar whose title slot shows the given text and whose navigation slot holds a Back
 * arrow button that calls the back callback. It is a composable function object invoked with a
 * Composer and change flags, and it skips drawing when those flags show nothing changed.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The top app bar of RecordComponents.ScreenTopBar: the screen title and a Back button. */
class ScreenTopBarContent(private val title: String, private val back: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2, which is the caller's sign
        // that nothing changed; bit 0 goes to shouldExecute as its second argument.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            TopAppBar(
                { c: Composer, _: Int -> Text(title) },
                null,
                { c: Composer, _: Int ->
                    IconButton(back, null, true, null, null, { iconComposer: Composer, _: Int ->
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, Color.Unspecified, iconComposer, 48, 12)
                    }, c, 0, 30)
                },
                null,
                Dp(Float.NaN),
                null,
                null,
                null,
                composer,
                0,
                250,
            )
        } else {
            // When skipped, the previous composition of this group is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
