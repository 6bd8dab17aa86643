// Stand-in for Jetpack Compose material-icons Icons.Filled.Info (androidx.compose.material.icons.filled): the getter and its cache field `_info`.
@file:JvmName("InfoKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_info`); callers that build the icon inline store it here. */
@JvmField
var _info: ImageVector? = null

val Icons.Filled.Info: ImageVector
    get() {
        _info?.let { return it }
        // The vector has no paths and draws nothing, where Compose's getter adds the icon's path.
        val icon = ImageVector.Builder("Filled.Info", Dp(24f), Dp(24f), 24f, 24f).build()
        _info = icon
        return icon
    }
