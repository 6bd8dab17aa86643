/*
 * Builds the right-pointing chevron vector icon on first call and caches it in a file-level
 * variable, so every later call returns the same ImageVector instance.
 */
@file:JvmName("IconsKt")

package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp

private var _openRecord: ImageVector? = null

/** The "Open record" chevron at the end of a record row (the shape of Icons.AutoMirrored.Filled.KeyboardArrowRight). */
fun openRecordIcon(): ImageVector {
    _openRecord?.let { return it }
    // autoMirror = true flips the chevron in right-to-left layouts; the path traces the arrow
    // outline on a 24 by 24 viewport, filled black.
    val icon = ImageVector.Builder(
        name = "AutoMirrored.Filled.KeyboardArrowRight", defaultWidth = Dp(24f), defaultHeight = Dp(24f),
        viewportWidth = 24f, viewportHeight = 24f, autoMirror = true,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(8.59f, 16.59f)
        lineTo(13.17f, 12.0f)
        lineTo(8.59f, 7.41f)
        lineTo(10.0f, 6.0f)
        lineToRelative(6.0f, 6.0f)
        lineToRelative(-6.0f, 6.0f)
        lineToRelative(-1.41f, -1.41f)
        close()
    }.build()
    _openRecord = icon
    return icon
}
