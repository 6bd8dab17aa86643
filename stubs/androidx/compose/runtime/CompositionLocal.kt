// Stand-in for Jetpack Compose runtime CompositionLocal, ProvidableCompositionLocal and staticCompositionLocalOf (androidx.compose.runtime).
package androidx.compose.runtime

sealed class CompositionLocal<T>(internal val defaultFactory: () -> T)

abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory)

internal class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)
