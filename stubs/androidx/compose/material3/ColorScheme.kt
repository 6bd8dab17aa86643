// Stand-in for Jetpack Compose material3 ColorScheme and LocalColorScheme (androidx.compose.material3); colours are kept, not drawn.
@file:JvmName("ColorSchemeKt")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class ColorScheme(
    @get:JvmName("getPrimary") val primary: Color = Color.Unspecified,
    @get:JvmName("getOnPrimary") val onPrimary: Color = Color.Unspecified,
    @get:JvmName("getPrimaryContainer") val primaryContainer: Color = Color.Unspecified,
    @get:JvmName("getOnPrimaryContainer") val onPrimaryContainer: Color = Color.Unspecified,
    @get:JvmName("getInversePrimary") val inversePrimary: Color = Color.Unspecified,
    @get:JvmName("getSecondary") val secondary: Color = Color.Unspecified,
    @get:JvmName("getOnSecondary") val onSecondary: Color = Color.Unspecified,
    @get:JvmName("getSecondaryContainer") val secondaryContainer: Color = Color.Unspecified,
    @get:JvmName("getOnSecondaryContainer") val onSecondaryContainer: Color = Color.Unspecified,
    @get:JvmName("getTertiary") val tertiary: Color = Color.Unspecified,
    @get:JvmName("getOnTertiary") val onTertiary: Color = Color.Unspecified,
    @get:JvmName("getTertiaryContainer") val tertiaryContainer: Color = Color.Unspecified,
    @get:JvmName("getOnTertiaryContainer") val onTertiaryContainer: Color = Color.Unspecified,
    @get:JvmName("getBackground") val background: Color = Color.Unspecified,
    @get:JvmName("getOnBackground") val onBackground: Color = Color.Unspecified,
    @get:JvmName("getSurface") val surface: Color = Color.Unspecified,
    @get:JvmName("getOnSurface") val onSurface: Color = Color.Unspecified,
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color = Color.Unspecified,
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color = Color.Unspecified,
    @get:JvmName("getSurfaceTint") val surfaceTint: Color = Color.Unspecified,
    @get:JvmName("getInverseSurface") val inverseSurface: Color = Color.Unspecified,
    @get:JvmName("getInverseOnSurface") val inverseOnSurface: Color = Color.Unspecified,
    @get:JvmName("getError") val error: Color = Color.Unspecified,
    @get:JvmName("getOnError") val onError: Color = Color.Unspecified,
    @get:JvmName("getErrorContainer") val errorContainer: Color = Color.Unspecified,
    @get:JvmName("getOnErrorContainer") val onErrorContainer: Color = Color.Unspecified,
    @get:JvmName("getOutline") val outline: Color = Color.Unspecified,
    @get:JvmName("getOutlineVariant") val outlineVariant: Color = Color.Unspecified,
    @get:JvmName("getScrim") val scrim: Color = Color.Unspecified,
    @get:JvmName("getSurfaceBright") val surfaceBright: Color = Color.Unspecified,
    @get:JvmName("getSurfaceContainer") val surfaceContainer: Color = Color.Unspecified,
    @get:JvmName("getSurfaceContainerHigh") val surfaceContainerHigh: Color = Color.Unspecified,
    @get:JvmName("getSurfaceContainerHighest") val surfaceContainerHighest: Color = Color.Unspecified,
    @get:JvmName("getSurfaceContainerLow") val surfaceContainerLow: Color = Color.Unspecified,
    @get:JvmName("getSurfaceContainerLowest") val surfaceContainerLowest: Color = Color.Unspecified,
    @get:JvmName("getSurfaceDim") val surfaceDim: Color = Color.Unspecified,
)

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { ColorScheme() }
