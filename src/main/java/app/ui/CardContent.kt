/*
 * Composable lambda body that lays out a card's content in a column with 16 dp padding and 4 dp
 * spacing between children.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The body of a RecordComponents.SectionHeader card: its content in a padded column. */
class CardContent(
    private val content: ComposableLambda,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer reports no relevant change and allows skipping, skipToGroupEnd reuses
        // the earlier output instead of rebuilding the column.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            Column(Modifier.padding(Dp(16f)), Arrangement.spacedBy(Dp(4f))) {
                // The content runs with the column as its receiver, so its children stack
                // vertically with the 4 dp spacing.
                content.invoke(this, composer, 6)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
