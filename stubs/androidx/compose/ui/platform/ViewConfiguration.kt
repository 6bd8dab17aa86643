// Stand-in for Jetpack Compose ui ViewConfiguration and LocalViewConfiguration (androidx.compose.ui.platform).
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Empty here; Compose's interface declares timeouts and touch slop.
 */
interface ViewConfiguration

val LocalViewConfiguration: ProvidableCompositionLocal<ViewConfiguration> =
    staticCompositionLocalOf { error("CompositionLocal LocalViewConfiguration not present") }
