/*
 * Draws one tab icon with the label as its content description, inside Compose's skip-or-run
 * check.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of one bottom-bar tab (Capture, Places, Verify), described by the tab's label. */
class TabIconContent(private val icon: ImageVector, private val label: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Default mask 12 marks modifier and tint as defaulted, so Icon's own defaults replace
            // the null and Color.Unspecified passed here.
            Icon(icon, label, null, Color.Unspecified, composer, 0, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
