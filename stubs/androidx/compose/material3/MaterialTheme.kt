// Stand-in for Jetpack Compose material3 MaterialTheme and Shapes (androidx.compose.material3): provides the colour scheme and typography to its content.
@file:JvmName("MaterialThemeKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

class Shapes

/** Java form: `MaterialTheme(colorScheme, shapes, typography, content, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MaterialTheme(
    colorScheme: ColorScheme?,
    shapes: Shapes?,
    typography: Typography?,
    content: (Composer, Int) -> Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val composer = `$composer`
    val scheme = if (`$default` and 1 != 0 || colorScheme == null) composer.consume(LocalColorScheme) else colorScheme
    val type = if (`$default` and 4 != 0 || typography == null) composer.consume(LocalTypography) else typography
    val values: Array<ProvidedValue<*>> = arrayOf(LocalColorScheme provides scheme, LocalTypography provides type)
    CompositionLocalProvider(values, { c: Composer, ch: Int -> content(c, ch); Unit }, composer, 0)
}
