// Stand-in for Jetpack Compose material-icons Icons.Filled.Verified (androidx.compose.material.icons.filled): the getter and its cache field `_verified`.
@file:JvmName("VerifiedKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_verified`); callers that build the icon inline store it here. */
@JvmField
var _verified: ImageVector? = null

val Icons.Filled.Verified: ImageVector
    get() {
        _verified?.let { return it }
        // No path is added, so the icon draws nothing; Compose's getter adds its path data.
        val icon = ImageVector.Builder("Filled.Verified", Dp(24f), Dp(24f), 24f, 24f).build()
        _verified = icon
        return icon
    }
