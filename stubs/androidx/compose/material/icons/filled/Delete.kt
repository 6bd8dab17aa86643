// Stand-in for Jetpack Compose material-icons Icons.Filled.Delete (androidx.compose.material.icons.filled): the getter and its cache field `_delete`.
@file:JvmName("DeleteKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_delete`). */
@JvmField
var _delete: ImageVector? = null

val Icons.Filled.Delete: ImageVector
    get() {
        _delete?.let { return it }
        // No path is added, so the icon is blank, unlike Compose's, which adds its path data.
        val icon = ImageVector.Builder("Filled.Delete", Dp(24f), Dp(24f), 24f, 24f).build()
        _delete = icon
        return icon
    }
