/*
 * Shares the WidgetsKt class with WidgetsList.kt; InfoNote stacks the title over the body in a
 * restartable group.
 */
@file:JvmName("WidgetsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A short titled note (the "Maps" note of the stamp options). */
@Suppress("FunctionName")
fun InfoNote(title: String, body: String, `$composer`: Composer, `$changed`: Int) {
    val composer = `$composer`.startRestartGroup(-1046321478)
    Column {
        Text(title)
        Text(body)
    }
    // The restart lambda replays the same title and body with the force bit set.
    composer.endRestartGroup()?.updateScope { c, _ -> InfoNote(title, body, c, `$changed` or 1) }
}
