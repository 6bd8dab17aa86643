// Stand-in for Jetpack Compose runtime-saveable SaveableStateHolder (androidx.compose.runtime.saveable).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer

interface SaveableStateHolder {
    /** Java form: `SaveableStateProvider(key, content, $composer, $changed)`. */
    @Suppress("FunctionName")
    fun SaveableStateProvider(key: Any, content: Function2<Composer, Int, Any?>, `$composer`: Composer, `$changed`: Int)

    fun removeState(key: Any)
}
