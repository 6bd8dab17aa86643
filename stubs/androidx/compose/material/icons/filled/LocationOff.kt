// Stand-in for Jetpack Compose material-icons Icons.Filled.LocationOff (androidx.compose.material.icons.filled): the getter and its cache field `_locationOff`.
@file:JvmName("LocationOffKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_locationOff`); callers that build the icon inline store it here. */
@JvmField
var _locationOff: ImageVector? = null

val Icons.Filled.LocationOff: ImageVector
    get() {
        _locationOff?.let { return it }
        // Builds an empty vector that draws nothing; Compose's getter adds the icon's path data to
        // it.
        val icon = ImageVector.Builder("Filled.LocationOff", Dp(24f), Dp(24f), 24f, 24f).build()
        _locationOff = icon
        return icon
    }
