// Stand-in for Jetpack Compose runtime Composables (androidx.compose.runtime: currentComposer, remember, key).
@file:JvmName("ComposablesKt")

package androidx.compose.runtime

/** The composer of the composition running on this thread (Kotlin-form composables use it). */
internal fun currentComposerImpl(): Composer =
    ComposerImpl.current.get() ?: error("Composable called outside a composition")

/**
 * Unlike Compose, whose compiler supplies the composer, this stub reads one from a thread-local
 * and fails outside a composition.
 */
val currentComposer: Composer get() = currentComposerImpl()

val currentCompositeKeyHash: Int get() = currentComposerImpl().compoundKeyHash

val currentRecomposeScope: RecomposeScope get() = currentComposerImpl().recomposeScope!!

/** Kotlin form of remember (the stand-in reads the composer of the running composition). */
inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

inline fun <T> remember(key1: Any?, calculation: () -> T): T = currentComposer.let { it.cache(it.changed(key1), calculation) }

inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2), calculation) }

inline fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    composer.startMovableGroup(1000, if (keys.size == 1) keys[0] else keys.toList())
    val result = block()
    composer.endMovableGroup()
    return result
}

/** Java form of currentCompositeKeyHash. */
fun getCurrentCompositeKeyHash(composer: Composer, changed: Int): Int = composer.compoundKeyHash
