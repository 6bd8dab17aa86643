// Stand-in for Jetpack Compose ui composition locals (androidx.compose.ui.platform: LocalDensity, LocalUriHandler, UriHandler).
@file:JvmName("CompositionLocalsKt")

package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

val LocalDensity: ProvidableCompositionLocal<Density> =
    staticCompositionLocalOf { error("CompositionLocal LocalDensity not present") }

interface UriHandler {
    fun openUri(uri: String)
}

/** Opens a link with an ACTION_VIEW intent from the view's context. */
class AndroidUriHandler(private val context: android.content.Context) : UriHandler {
    override fun openUri(uri: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
        if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

val LocalUriHandler: ProvidableCompositionLocal<UriHandler> =
    staticCompositionLocalOf { error("CompositionLocal LocalUriHandler not present") }
