// Stand-in for Jetpack Compose material-icons Icons.Filled.Visibility (androidx.compose.material.icons.filled): the getter and its cache field `_visibility`.
@file:JvmName("VisibilityKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_visibility`); callers that build the icon inline store it here. */
@JvmField
var _visibility: ImageVector? = null

val Icons.Filled.Visibility: ImageVector
    get() {
        _visibility?.let { return it }
        // Builds an empty vector that renders blank; Compose's getter fills in the icon's path
        // data.
        val icon = ImageVector.Builder("Filled.Visibility", Dp(24f), Dp(24f), 24f, 24f).build()
        _visibility = icon
        return icon
    }
