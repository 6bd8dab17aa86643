// Stand-in for Jetpack Compose runtime-saveable (androidx.compose.runtime.saveable): Saver, SaveableStateRegistry, LocalSaveableStateRegistry, rememberSaveable.
@file:JvmName("RememberSaveableKt")
@file:JvmMultifileClass

package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer

/** rememberSaveable: remembered in the composition; when a [SaveableStateRegistry] is provided the value is saved under the call's key hash and restored from it. */
fun <T : Any> rememberSaveable(
    inputs: Array<out Any?>,
    saver: Saver<T, out Any>?,
    key: String?,
    init: () -> T,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
): T {
    val composer = `$composer`
    @Suppress("UNCHECKED_CAST")
    val usedSaver = (if (`$default` and 2 != 0 || saver == null) autoSaver<T>() else saver) as Saver<T, Any>
    val finalKey = if (`$default` and 4 == 0 && !key.isNullOrEmpty()) key else composer.compoundKeyHash.toString(36)
    val registry = composer.consume(LocalSaveableStateRegistry)
    var invalid = false
    for (input in inputs) invalid = invalid or composer.changed(input)
    val holder = composer.cache(invalid) {
        val restored = registry?.consumeRestored(finalKey)?.let { usedSaver.restore(it) }
        SaveableHolder(usedSaver, registry, finalKey, restored ?: init())
    }
    // Registers during composition and never calls update, whereas Compose refreshes the holder's
    // saver, key and value in a SideEffect after each composition.
    holder.register()
    return holder.value
}

/** Kotlin form. */
fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T =
    rememberSaveable(inputs, null, null, init, currentComposer, 0, 6)

internal class SaveableHolder<T>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: T,
) : RememberObserver, SaverScope {
    private var entry: SaveableStateRegistry.Entry? = null
    private var inputs: Array<out Any?>? = null

    /** As in Compose: takes the newest saver, value and inputs; a new registry or key registers the entry again. */
    fun update(saver: Saver<T, Any>, registry: SaveableStateRegistry?, key: String, value: T, inputs: Array<out Any?>?) {
        var entryIsOutdated = false
        if (this.registry !== registry) {
            this.registry = registry
            entryIsOutdated = true
        }
        if (this.key != key) {
            this.key = key
            entryIsOutdated = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    fun register() {
        val registry = registry
        if (entry == null && registry != null) {
            // The provider is registered without first checking the saved value, whereas Compose
            // checks it with canBeSaved and throws if it cannot be saved.
            entry = registry.registerProvider(key) { with(saver) { save(value) } }
        }
    }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true
    override fun onRemembered() = register()
    override fun onForgotten() {
        entry?.unregister()
        entry = null
    }
    override fun onAbandoned() = onForgotten()
}
