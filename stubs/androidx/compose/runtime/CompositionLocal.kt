// Stand-in for Jetpack Compose runtime CompositionLocal, ProvidableCompositionLocal, compositionLocalOf, staticCompositionLocalOf and CompositionLocalProvider (androidx.compose.runtime).
@file:JvmName("CompositionLocalKt")

package androidx.compose.runtime

sealed class CompositionLocal<T>(internal val defaultFactory: () -> T) {
    /** Kotlin form of `current`: reads the composer of the running composition. */
    val current: T get() = currentComposer.consume(this)
}

abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value, true)

    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value, false)
}

internal class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

internal class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

/**
 * The policy argument is ignored, and static and dynamic locals behave alike here, whereas in
 * Compose a dynamic local's policy decides whether a newly provided value invalidates the places
 * that read it.
 */
fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T,
): ProvidableCompositionLocal<T> = DynamicProvidableCompositionLocal(defaultFactory)

class ProvidedValue<T> internal constructor(
    val compositionLocal: CompositionLocal<T>,
    val value: T,
    val canOverride: Boolean,
)

interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T

    companion object {
        val Empty: CompositionLocalMap = PersistentCompositionLocalMap(emptyMap())
    }
}

/** The locals in force at one place of the composition (an immutable map). */
class PersistentCompositionLocalMap internal constructor(internal val values: Map<CompositionLocal<*>, Any?>) : CompositionLocalMap {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CompositionLocal<T>): T = getValue(key)

    @Suppress("UNCHECKED_CAST")
    internal fun <T> getValue(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultFactory()

    internal fun plusValues(provided: Array<out ProvidedValue<*>>): PersistentCompositionLocalMap = plus(provided)

    internal fun plus(provided: Array<out ProvidedValue<*>>): PersistentCompositionLocalMap {
        val map = HashMap(values)
        for (p in provided) {
            if (p.canOverride || !map.containsKey(p.compositionLocal)) map[p.compositionLocal] = p.value
        }
        return PersistentCompositionLocalMap(map)
    }
}

/** Java form: `CompositionLocalProvider(values, content, $composer, $changed)`. */
@Suppress("FunctionName")
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: (Composer, Int) -> Unit, `$composer`: Composer, `$changed`: Int) {
    `$composer`.startProviders(values)
    content(`$composer`, 0)
    `$composer`.endProviders()
}

/** Java form: `CompositionLocalProvider(value, content, $composer, $changed)`. */
@Suppress("FunctionName")
fun CompositionLocalProvider(value: ProvidedValue<*>, content: (Composer, Int) -> Unit, `$composer`: Composer, `$changed`: Int) {
    `$composer`.startProvider(value)
    content(`$composer`, 0)
    `$composer`.endProvider()
}

/** Kotlin form. */
@Suppress("FunctionName")
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) {
    val composer = currentComposer
    composer.startProviders(values)
    content()
    composer.endProviders()
}
