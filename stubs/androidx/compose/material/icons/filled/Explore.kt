// Stand-in for Jetpack Compose material-icons Icons.Filled.Explore (androidx.compose.material.icons.filled): the getter and its cache field `_explore`.
@file:JvmName("ExploreKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_explore`); callers that build the icon inline store it here. */
@JvmField
var _explore: ImageVector? = null

val Icons.Filled.Explore: ImageVector
    get() {
        _explore?.let { return it }
        // Builds no path, so the icon renders blank; Compose's getter adds the icon's path data.
        val icon = ImageVector.Builder("Filled.Explore", Dp(24f), Dp(24f), 24f, 24f).build()
        _explore = icon
        return icon
    }
