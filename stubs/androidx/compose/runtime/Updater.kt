// Stand-in for Jetpack Compose runtime Updater (androidx.compose.runtime.Updater): the node setters of an emitted node; Java calls `Updater.set(composer, value, block)` (real `set-impl`).
package androidx.compose.runtime

class Updater<T> private constructor() {
    companion object {
        /** Runs [block] on the current node when inserting or when [value] changed since the last pass. */
        @JvmStatic
        fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, block)
            }
        }

        /** Runs [block] on the current node every pass. */
        @JvmStatic
        fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) {
            composer.apply(value, block)
        }

        /** Runs [block] once, when the node is inserted. */
        @JvmStatic
        fun <T> init(composer: Composer, block: T.() -> Unit) {
            if (composer.inserting) composer.apply<Unit, T>(Unit) { block() }
        }
    }
}
