// Stand-in for Jetpack Compose ui-graphics DrawScope: Java forms of members whose real JVM names are mangled (size, Dp.toPx, drawLine/drawCircle with defaults, Color.copy(alpha)); the stand-in draws nothing.
@file:JvmName("DrawScopeJava")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** `DrawScope.getSize()`: the packed Size. */
fun getSize(scope: DrawScope): Long = scope.size.packedValue

/** `CacheDrawScope.getSize()`: the packed Size. */
fun getSize(scope: CacheDrawScope): Long = scope.size.packedValue

/** `Density.toPx(Dp)`. */
fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { Dp(dp).toPx() }

/** `Color.copy(alpha)` on a packed colour (sRGB ARGB in the high 32 bits). */
fun copy(alpha: Float, color: Long): Long {
    val argb = (color ushr 32).toInt()
    val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return ((a.toLong() shl 24) or (argb.toLong() and 0xffffffL)) shl 32
}

/** `DrawScope.drawLine$default(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode)`: draws nothing. */
@Suppress("UNUSED_PARAMETER")
fun `drawLine$default`(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Any?,
                       alpha: Float, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
}

/** `DrawScope.drawCircle$default(color, radius, center, alpha, style, colorFilter, blendMode)`. */
@Suppress("UNUSED_PARAMETER")
fun `drawCircle$default`(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: Any?, colorFilter: Any?,
                         blendMode: Int, mask: Int, marker: Any?) {
    // Radius and center are passed as given even when mask asks for their defaults (Compose uses
    // half the smaller side and the area's centre); style, colorFilter and blendMode are ignored.
    scope.drawCircle(Color(color.toULong()), radius, Offset(center), if (mask and 0x8 != 0) 1.0f else alpha)
}
