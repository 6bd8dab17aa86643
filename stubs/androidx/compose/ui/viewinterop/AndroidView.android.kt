// Stand-in for Jetpack Compose ui AndroidView (androidx.compose.ui.viewinterop): the view made by factory is placed in the stand-in's view tree and update runs every pass.
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** Java form: `AndroidView(factory, modifier, update, $composer, $changed, $default)`. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier?,
    update: ((T) -> Unit)?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    val upd = if (`$default` and 0x4 != 0) null else update
    // One factory per call site: the first one is kept so the view is made once.
    val keptFactory = `$composer`.cache(false) { factory }
    emitNode(`$composer`, ViewSpec.Custom(keptFactory, { v -> upd?.invoke(v as T) }), materializeModifier(`$composer`, m), null) {}
}
