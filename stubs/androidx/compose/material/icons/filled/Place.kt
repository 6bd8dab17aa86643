// Stand-in for Jetpack Compose material-icons Icons.Filled.Place (androidx.compose.material.icons.filled): the getter and its cache field `_place`.
@file:JvmName("PlaceKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_place`); callers that build the icon inline store it here. */
@JvmField
var _place: ImageVector? = null

val Icons.Filled.Place: ImageVector
    get() {
        _place?.let { return it }
        // An empty vector, so nothing is drawn; Compose's getter adds the icon's path data.
        val icon = ImageVector.Builder("Filled.Place", Dp(24f), Dp(24f), 24f, 24f).build()
        _place = icon
        return icon
    }
