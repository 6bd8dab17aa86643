// Stand-in for Jetpack Compose material-icons Icons.AutoMirrored.Filled.ArrowBack (androidx.compose.material.icons.automirrored.filled): the getter and its cache field `_arrowBack`.
@file:JvmName("ArrowBackKt")

package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_arrowBack`); callers that build the icon inline store it here. */
@JvmField
var _arrowBack: ImageVector? = null

val Icons.AutoMirrored.Filled.ArrowBack: ImageVector
    get() {
        _arrowBack?.let { return it }
        // Builds a vector with no paths, so nothing is drawn; Compose's getter adds the icon's
        // path data.
        val icon = ImageVector.Builder("AutoMirrored.Filled.ArrowBack", Dp(24f), Dp(24f), 24f, 24f, autoMirror = true).build()
        _arrowBack = icon
        return icon
    }
