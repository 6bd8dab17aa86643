// Stand-in for Jetpack Compose material-icons Icons.Filled.VisibilityOff (androidx.compose.material.icons.filled): the getter and its cache field `_visibilityOff`.
@file:JvmName("VisibilityOffKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_visibilityOff`); callers that build the icon inline store it here. */
@JvmField
var _visibilityOff: ImageVector? = null

val Icons.Filled.VisibilityOff: ImageVector
    get() {
        _visibilityOff?.let { return it }
        // The icon has no paths and draws nothing, whereas Compose's getter adds the icon's path
        // data.
        val icon = ImageVector.Builder("Filled.VisibilityOff", Dp(24f), Dp(24f), 24f, 24f).build()
        _visibilityOff = icon
        return icon
    }
