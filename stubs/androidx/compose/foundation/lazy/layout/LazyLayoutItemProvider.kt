// Stand-in for Jetpack Compose foundation lazy-layout internals (androidx.compose.foundation.lazy.layout: LazyLayoutItemProvider, LazySaveableStateHolder, SkippableItem); the stand-in's lazy lists compose their items directly.
@file:JvmName("LazyLayoutItemContentFactoryKt")

package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer

/**
 * Declares only itemCount, unlike Compose's, which also supplies item content, keys and content
 * types.
 */
interface LazyLayoutItemProvider {
    val itemCount: Int
}

class LazySaveableStateHolder {
    /** Java form: `SaveableStateProvider(key, content, $composer, $changed)`; the content is composed as is. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun SaveableStateProvider(key: Any, content: Function2<Composer, Int, Any?>, `$composer`: Composer, `$changed`: Int) {
        content(`$composer`, 0)
    }
}

/** Java form of the library's private `SkippableItem(itemProvider, saveableStateHolder, index, key)` (value-class arguments erased); no behaviour here. */
@JvmName("SkippableItem")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SkippableItem(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any?, index: Int, key: Any?, `$composer`: Composer, `$changed`: Int) {
}
