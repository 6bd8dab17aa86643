// Stand-in for Jetpack Compose material3 ColorScheme, LocalColorScheme and lightColorScheme (androidx.compose.material3).
@file:JvmName("ColorSchemeKt")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The 36 colour roles, in the real constructor's order (surfaceBright, surfaceDim, then the containers). Each is given
 * as the Color's packed value (a Color is a long in Java), so Java calls the constructor as the library's callers do.
 */
class ColorScheme(
    primary: Long,
    onPrimary: Long,
    primaryContainer: Long,
    onPrimaryContainer: Long,
    inversePrimary: Long,
    secondary: Long,
    onSecondary: Long,
    secondaryContainer: Long,
    onSecondaryContainer: Long,
    tertiary: Long,
    onTertiary: Long,
    tertiaryContainer: Long,
    onTertiaryContainer: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
    surfaceVariant: Long,
    onSurfaceVariant: Long,
    surfaceTint: Long,
    inverseSurface: Long,
    inverseOnSurface: Long,
    error: Long,
    onError: Long,
    errorContainer: Long,
    onErrorContainer: Long,
    outline: Long,
    outlineVariant: Long,
    scrim: Long,
    surfaceBright: Long,
    surfaceDim: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    surfaceContainerHighest: Long,
    surfaceContainerLow: Long,
    surfaceContainerLowest: Long,
) {
    /**
     * Plain read-only values here; Compose's ColorScheme also offers copy() and caches default
     * colours for many other components, of which only the navigation-bar item cache is kept.
     */
    @get:JvmName("getPrimary") val primary: Color = Color(primary.toULong())
    @get:JvmName("getOnPrimary") val onPrimary: Color = Color(onPrimary.toULong())
    @get:JvmName("getPrimaryContainer") val primaryContainer: Color = Color(primaryContainer.toULong())
    @get:JvmName("getOnPrimaryContainer") val onPrimaryContainer: Color = Color(onPrimaryContainer.toULong())
    @get:JvmName("getInversePrimary") val inversePrimary: Color = Color(inversePrimary.toULong())
    @get:JvmName("getSecondary") val secondary: Color = Color(secondary.toULong())
    @get:JvmName("getOnSecondary") val onSecondary: Color = Color(onSecondary.toULong())
    @get:JvmName("getSecondaryContainer") val secondaryContainer: Color = Color(secondaryContainer.toULong())
    @get:JvmName("getOnSecondaryContainer") val onSecondaryContainer: Color = Color(onSecondaryContainer.toULong())
    @get:JvmName("getTertiary") val tertiary: Color = Color(tertiary.toULong())
    @get:JvmName("getOnTertiary") val onTertiary: Color = Color(onTertiary.toULong())
    @get:JvmName("getTertiaryContainer") val tertiaryContainer: Color = Color(tertiaryContainer.toULong())
    @get:JvmName("getOnTertiaryContainer") val onTertiaryContainer: Color = Color(onTertiaryContainer.toULong())
    @get:JvmName("getBackground") val background: Color = Color(background.toULong())
    @get:JvmName("getOnBackground") val onBackground: Color = Color(onBackground.toULong())
    @get:JvmName("getSurface") val surface: Color = Color(surface.toULong())
    @get:JvmName("getOnSurface") val onSurface: Color = Color(onSurface.toULong())
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color = Color(surfaceVariant.toULong())
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color = Color(onSurfaceVariant.toULong())
    @get:JvmName("getSurfaceTint") val surfaceTint: Color = Color(surfaceTint.toULong())
    @get:JvmName("getInverseSurface") val inverseSurface: Color = Color(inverseSurface.toULong())
    @get:JvmName("getInverseOnSurface") val inverseOnSurface: Color = Color(inverseOnSurface.toULong())
    @get:JvmName("getError") val error: Color = Color(error.toULong())
    @get:JvmName("getOnError") val onError: Color = Color(onError.toULong())
    @get:JvmName("getErrorContainer") val errorContainer: Color = Color(errorContainer.toULong())
    @get:JvmName("getOnErrorContainer") val onErrorContainer: Color = Color(onErrorContainer.toULong())
    @get:JvmName("getOutline") val outline: Color = Color(outline.toULong())
    @get:JvmName("getOutlineVariant") val outlineVariant: Color = Color(outlineVariant.toULong())
    @get:JvmName("getScrim") val scrim: Color = Color(scrim.toULong())
    @get:JvmName("getSurfaceBright") val surfaceBright: Color = Color(surfaceBright.toULong())
    @get:JvmName("getSurfaceDim") val surfaceDim: Color = Color(surfaceDim.toULong())
    @get:JvmName("getSurfaceContainer") val surfaceContainer: Color = Color(surfaceContainer.toULong())
    @get:JvmName("getSurfaceContainerHigh") val surfaceContainerHigh: Color = Color(surfaceContainerHigh.toULong())
    @get:JvmName("getSurfaceContainerHighest") val surfaceContainerHighest: Color = Color(surfaceContainerHighest.toULong())
    @get:JvmName("getSurfaceContainerLow") val surfaceContainerLow: Color = Color(surfaceContainerLow.toULong())
    @get:JvmName("getSurfaceContainerLowest") val surfaceContainerLowest: Color = Color(surfaceContainerLowest.toULong())

    /** Cache of NavigationBarItemDefaults.colors() (the library keeps it on the scheme). */
    @JvmField var defaultNavigationBarItemColorsCached: NavigationBarItemColors? = null
}

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }

/** Kotlin form with the baseline light colours. */
fun lightColorScheme(
    primary: Color = Color(0xFF6750A4),
    onPrimary: Color = Color(0xFFFFFFFF),
    primaryContainer: Color = Color(0xFFEADDFF),
    onPrimaryContainer: Color = Color(0xFF21005D),
    inversePrimary: Color = Color(0xFFD0BCFF),
    secondary: Color = Color(0xFF625B71),
    onSecondary: Color = Color(0xFFFFFFFF),
    secondaryContainer: Color = Color(0xFFE8DEF8),
    onSecondaryContainer: Color = Color(0xFF1D192B),
    tertiary: Color = Color(0xFF7D5260),
    onTertiary: Color = Color(0xFFFFFFFF),
    tertiaryContainer: Color = Color(0xFFFFD8E4),
    onTertiaryContainer: Color = Color(0xFF31111D),
    background: Color = Color(0xFFFEF7FF),
    onBackground: Color = Color(0xFF1D1B20),
    surface: Color = Color(0xFFFEF7FF),
    onSurface: Color = Color(0xFF1D1B20),
    surfaceVariant: Color = Color(0xFFE7E0EC),
    onSurfaceVariant: Color = Color(0xFF49454F),
    surfaceTint: Color = Color(0xFF6750A4),
    inverseSurface: Color = Color(0xFF322F35),
    inverseOnSurface: Color = Color(0xFFF5EFF7),
    error: Color = Color(0xFFB3261E),
    onError: Color = Color(0xFFFFFFFF),
    errorContainer: Color = Color(0xFFF9DEDC),
    onErrorContainer: Color = Color(0xFF410E0B),
    outline: Color = Color(0xFF79747E),
    outlineVariant: Color = Color(0xFFCAC4D0),
    scrim: Color = Color(0xFF000000),
    surfaceBright: Color = Color(0xFFFEF7FF),
    surfaceContainer: Color = Color(0xFFF3EDF7),
    surfaceContainerHigh: Color = Color(0xFFECE6F0),
    surfaceContainerHighest: Color = Color(0xFFE6E0E9),
    surfaceContainerLow: Color = Color(0xFFF7F2FA),
    surfaceContainerLowest: Color = Color(0xFFFFFFFF),
    surfaceDim: Color = Color(0xFFDED8E1),
): ColorScheme = colorSchemeOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest)

/** Java form (real `lightColorScheme-C-Xl9yA$default`): the 36 colours in lightColorScheme's order, then the two default masks. */
@JvmName("lightColorScheme")
fun lightColorScheme(
    primary: Color,
    onPrimary: Color,
    primaryContainer: Color,
    onPrimaryContainer: Color,
    inversePrimary: Color,
    secondary: Color,
    onSecondary: Color,
    secondaryContainer: Color,
    onSecondaryContainer: Color,
    tertiary: Color,
    onTertiary: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    onSurfaceVariant: Color,
    surfaceTint: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    error: Color,
    onError: Color,
    errorContainer: Color,
    onErrorContainer: Color,
    outline: Color,
    outlineVariant: Color,
    scrim: Color,
    surfaceBright: Color,
    surfaceContainer: Color,
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
    surfaceContainerLow: Color,
    surfaceContainerLowest: Color,
    surfaceDim: Color,
    `$default`: Int,
    `$default1`: Int,
): ColorScheme {
    fun pick(index: Int, given: Color, fallback: Long): Color {
        val mask = if (index < 32) `$default` else `$default1`
        return if (mask and (1 shl (index % 32)) != 0) Color(fallback) else given
    }
    val primaryX = pick(0, primary, 0xFF6750A4)
    val onPrimaryX = pick(1, onPrimary, 0xFFFFFFFF)
    val primaryContainerX = pick(2, primaryContainer, 0xFFEADDFF)
    val onPrimaryContainerX = pick(3, onPrimaryContainer, 0xFF21005D)
    val inversePrimaryX = pick(4, inversePrimary, 0xFFD0BCFF)
    val secondaryX = pick(5, secondary, 0xFF625B71)
    val onSecondaryX = pick(6, onSecondary, 0xFFFFFFFF)
    val secondaryContainerX = pick(7, secondaryContainer, 0xFFE8DEF8)
    val onSecondaryContainerX = pick(8, onSecondaryContainer, 0xFF1D192B)
    val tertiaryX = pick(9, tertiary, 0xFF7D5260)
    val onTertiaryX = pick(10, onTertiary, 0xFFFFFFFF)
    val tertiaryContainerX = pick(11, tertiaryContainer, 0xFFFFD8E4)
    val onTertiaryContainerX = pick(12, onTertiaryContainer, 0xFF31111D)
    val backgroundX = pick(13, background, 0xFFFEF7FF)
    val onBackgroundX = pick(14, onBackground, 0xFF1D1B20)
    val surfaceX = pick(15, surface, 0xFFFEF7FF)
    val onSurfaceX = pick(16, onSurface, 0xFF1D1B20)
    val surfaceVariantX = pick(17, surfaceVariant, 0xFFE7E0EC)
    val onSurfaceVariantX = pick(18, onSurfaceVariant, 0xFF49454F)
    val surfaceTintX = pick(19, surfaceTint, 0xFF6750A4)
    val inverseSurfaceX = pick(20, inverseSurface, 0xFF322F35)
    val inverseOnSurfaceX = pick(21, inverseOnSurface, 0xFFF5EFF7)
    val errorX = pick(22, error, 0xFFB3261E)
    val onErrorX = pick(23, onError, 0xFFFFFFFF)
    val errorContainerX = pick(24, errorContainer, 0xFFF9DEDC)
    val onErrorContainerX = pick(25, onErrorContainer, 0xFF410E0B)
    val outlineX = pick(26, outline, 0xFF79747E)
    val outlineVariantX = pick(27, outlineVariant, 0xFFCAC4D0)
    val scrimX = pick(28, scrim, 0xFF000000)
    val surfaceBrightX = pick(29, surfaceBright, 0xFFFEF7FF)
    val surfaceContainerX = pick(30, surfaceContainer, 0xFFF3EDF7)
    val surfaceContainerHighX = pick(31, surfaceContainerHigh, 0xFFECE6F0)
    val surfaceContainerHighestX = pick(32, surfaceContainerHighest, 0xFFE6E0E9)
    val surfaceContainerLowX = pick(33, surfaceContainerLow, 0xFFF7F2FA)
    val surfaceContainerLowestX = pick(34, surfaceContainerLowest, 0xFFFFFFFF)
    val surfaceDimX = pick(35, surfaceDim, 0xFFDED8E1)
    return colorSchemeOf(primaryX, onPrimaryX, primaryContainerX, onPrimaryContainerX, inversePrimaryX, secondaryX, onSecondaryX, secondaryContainerX, onSecondaryContainerX, tertiaryX, onTertiaryX, tertiaryContainerX, onTertiaryContainerX, backgroundX, onBackgroundX, surfaceX, onSurfaceX, surfaceVariantX, onSurfaceVariantX, surfaceTintX, inverseSurfaceX, inverseOnSurfaceX, errorX, onErrorX, errorContainerX, onErrorContainerX, outlineX, outlineVariantX, scrimX, surfaceBrightX, surfaceDimX, surfaceContainerX, surfaceContainerHighX, surfaceContainerHighestX, surfaceContainerLowX, surfaceContainerLowestX)
}

private fun colorSchemeOf(primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color, inversePrimary: Color, secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color, tertiary: Color, onTertiary: Color, tertiaryContainer: Color, onTertiaryContainer: Color, background: Color, onBackground: Color, surface: Color, onSurface: Color, surfaceVariant: Color, onSurfaceVariant: Color, surfaceTint: Color, inverseSurface: Color, inverseOnSurface: Color, error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color, outline: Color, outlineVariant: Color, scrim: Color, surfaceBright: Color, surfaceDim: Color, surfaceContainer: Color, surfaceContainerHigh: Color, surfaceContainerHighest: Color, surfaceContainerLow: Color, surfaceContainerLowest: Color): ColorScheme =
    ColorScheme(primary.value.toLong(), onPrimary.value.toLong(), primaryContainer.value.toLong(), onPrimaryContainer.value.toLong(), inversePrimary.value.toLong(), secondary.value.toLong(), onSecondary.value.toLong(), secondaryContainer.value.toLong(), onSecondaryContainer.value.toLong(), tertiary.value.toLong(), onTertiary.value.toLong(), tertiaryContainer.value.toLong(), onTertiaryContainer.value.toLong(), background.value.toLong(), onBackground.value.toLong(), surface.value.toLong(), onSurface.value.toLong(), surfaceVariant.value.toLong(), onSurfaceVariant.value.toLong(), surfaceTint.value.toLong(), inverseSurface.value.toLong(), inverseOnSurface.value.toLong(), error.value.toLong(), onError.value.toLong(), errorContainer.value.toLong(), onErrorContainer.value.toLong(), outline.value.toLong(), outlineVariant.value.toLong(), scrim.value.toLong(), surfaceBright.value.toLong(), surfaceDim.value.toLong(), surfaceContainer.value.toLong(), surfaceContainerHigh.value.toLong(), surfaceContainerHighest.value.toLong(), surfaceContainerLow.value.toLong(), surfaceContainerLowest.value.toLong())
