// Stand-in for Jetpack Compose material-icons Icons.Filled.MyLocation (androidx.compose.material.icons.filled): the getter and its cache field `_myLocation`.
@file:JvmName("MyLocationKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_myLocation`); callers that build the icon inline store it here. */
@JvmField
var _myLocation: ImageVector? = null

val Icons.Filled.MyLocation: ImageVector
    get() {
        _myLocation?.let { return it }
        // No path data is added, so nothing is drawn; Compose's getter builds the icon's path.
        val icon = ImageVector.Builder("Filled.MyLocation", Dp(24f), Dp(24f), 24f, 24f).build()
        _myLocation = icon
        return icon
    }
