// Stand-in for Jetpack Compose material-icons Icons.Filled.PhotoCamera (androidx.compose.material.icons.filled): the getter and its cache field `_photoCamera`.
@file:JvmName("PhotoCameraKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_photoCamera`); callers that build the icon inline store it here. */
@JvmField
var _photoCamera: ImageVector? = null

val Icons.Filled.PhotoCamera: ImageVector
    get() {
        _photoCamera?.let { return it }
        // The icon is built with no paths and draws blank; Compose's getter adds its path data.
        val icon = ImageVector.Builder("Filled.PhotoCamera", Dp(24f), Dp(24f), 24f, 24f).build()
        _photoCamera = icon
        return icon
    }
