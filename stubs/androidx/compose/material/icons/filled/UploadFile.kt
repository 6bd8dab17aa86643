// Stand-in for Jetpack Compose material-icons Icons.Filled.UploadFile (androidx.compose.material.icons.filled): the getter and its cache field `_uploadFile`.
@file:JvmName("UploadFileKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_uploadFile`); callers that build the icon inline store it here. */
@JvmField
var _uploadFile: ImageVector? = null

val Icons.Filled.UploadFile: ImageVector
    get() {
        _uploadFile?.let { return it }
        // The vector gets no paths and draws nothing; Compose's getter adds the icon's path data.
        val icon = ImageVector.Builder("Filled.UploadFile", Dp(24f), Dp(24f), 24f, 24f).build()
        _uploadFile = icon
        return icon
    }
