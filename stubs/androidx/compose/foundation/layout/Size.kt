// Stand-in for Jetpack Compose foundation-layout Modifier.size and Spacer (androidx.compose.foundation.layout).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.size(width: Dp, height: Dp): Modifier = this

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Spacer(modifier: Modifier, `$composer`: Composer, `$changed`: Int) {
}
