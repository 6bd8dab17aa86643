// Stand-in for Jetpack Compose material-icons Icons.Filled.Share (androidx.compose.material.icons.filled): the getter and its cache field `_share`.
@file:JvmName("ShareKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_share`); callers that build the icon inline store it here. */
@JvmField
var _share: ImageVector? = null

val Icons.Filled.Share: ImageVector
    get() {
        _share?.let { return it }
        // Builds no path, so the icon is blank, unlike Compose's getter, which adds path data.
        val icon = ImageVector.Builder("Filled.Share", Dp(24f), Dp(24f), 24f, 24f).build()
        _share = icon
        return icon
    }
