// Stand-in for Jetpack Compose material3 ColorDarkTokens (androidx.compose.material3.tokens): the baseline dark colours darkColorScheme falls back to.
package androidx.compose.material3.tokens

import androidx.compose.ui.graphics.Color

/**
 * Only part of material3's dark token set is here: Primary, Secondary, Background, Surface and
 * several surface container colours are missing.
 */
object ColorDarkTokens {
    @get:JvmName("getError") val Error: Color = Color(0xFFF2B8B5)
    @get:JvmName("getErrorContainer") val ErrorContainer: Color = Color(0xFF8C1D18)
    @get:JvmName("getInverseOnSurface") val InverseOnSurface: Color = Color(0xFF322F35)
    @get:JvmName("getInversePrimary") val InversePrimary: Color = Color(0xFF6750A4)
    @get:JvmName("getInverseSurface") val InverseSurface: Color = Color(0xFFE6E0E9)
    @get:JvmName("getOnBackground") val OnBackground: Color = Color(0xFFE6E0E9)
    @get:JvmName("getOnError") val OnError: Color = Color(0xFF601410)
    @get:JvmName("getOnErrorContainer") val OnErrorContainer: Color = Color(0xFFF9DEDC)
    @get:JvmName("getOnPrimary") val OnPrimary: Color = Color(0xFF381E72)
    @get:JvmName("getOnPrimaryContainer") val OnPrimaryContainer: Color = Color(0xFFEADDFF)
    @get:JvmName("getOnSecondary") val OnSecondary: Color = Color(0xFF332D41)
    @get:JvmName("getOnSecondaryContainer") val OnSecondaryContainer: Color = Color(0xFFE8DEF8)
    @get:JvmName("getOnSurface") val OnSurface: Color = Color(0xFFE6E0E9)
    @get:JvmName("getOnSurfaceVariant") val OnSurfaceVariant: Color = Color(0xFFCAC4D0)
    @get:JvmName("getOnTertiary") val OnTertiary: Color = Color(0xFF492532)
    @get:JvmName("getOnTertiaryContainer") val OnTertiaryContainer: Color = Color(0xFFFFD8E4)
    @get:JvmName("getOutline") val Outline: Color = Color(0xFF938F99)
    @get:JvmName("getOutlineVariant") val OutlineVariant: Color = Color(0xFF49454F)
    @get:JvmName("getScrim") val Scrim: Color = Color(0xFF000000)
    @get:JvmName("getSurfaceBright") val SurfaceBright: Color = Color(0xFF3B383E)
    @get:JvmName("getSurfaceContainerHighest") val SurfaceContainerHighest: Color = Color(0xFF36343B)
    @get:JvmName("getSurfaceContainerLowest") val SurfaceContainerLowest: Color = Color(0xFF0F0D13)
    @get:JvmName("getSurfaceDim") val SurfaceDim: Color = Color(0xFF141218)
    @get:JvmName("getSurfaceVariant") val SurfaceVariant: Color = Color(0xFF49454F)
    @get:JvmName("getTertiary") val Tertiary: Color = Color(0xFFEFB8C8)
    @get:JvmName("getTertiaryContainer") val TertiaryContainer: Color = Color(0xFF633B48)
}
