// Stand-in for Jetpack Compose material-icons Icons.Filled.Email (androidx.compose.material.icons.filled): the getter and its cache field `_email`.
@file:JvmName("EmailKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/** The cached icon (the library's `_email`); callers that build the icon inline store it here. */
@JvmField
var _email: ImageVector? = null

val Icons.Filled.Email: ImageVector
    get() {
        _email?.let { return it }
        // An empty vector with no paths draws nothing; Compose's getter fills in the icon's path.
        val icon = ImageVector.Builder("Filled.Email", Dp(24f), Dp(24f), 24f, 24f).build()
        _email = icon
        return icon
    }
