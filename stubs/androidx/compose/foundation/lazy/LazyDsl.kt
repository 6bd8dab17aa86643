// Stand-in for Jetpack Compose foundation lazy lists (androidx.compose.foundation.lazy: LazyListScope, LazyItemScope, LazyColumn): every item is composed, in a vertical LinearLayout.
@file:JvmName("LazyDslKt")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

interface LazyItemScope

internal object LazyItemScopeImpl : LazyItemScope

interface LazyListScope {
    /** Java form: itemContent is a `(LazyItemScope, index, Composer, Int)` composable lambda. */
    fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
    )
}

private class LazyListInterval(
    val count: Int,
    val key: ((Int) -> Any)?,
    val itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
)

private class LazyListScopeImpl : LazyListScope {
    val intervals = ArrayList<LazyListInterval>()

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
    ) {
        intervals.add(LazyListInterval(count, key, itemContent))
    }
}

/** Kotlin form; each item sits in a movable group keyed by its key (or its index). */
@Suppress("FunctionName")
fun LazyColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: LazyListScope.() -> Unit,
) {
    val composer = currentComposer
    val scope = LazyListScopeImpl().apply(content)
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)) {
        for (interval in scope.intervals) {
            for (index in 0 until interval.count) {
                composer.startMovableGroup(-1, interval.key?.invoke(index) ?: index)
                interval.itemContent(LazyItemScopeImpl, index, composer, 0)
                composer.endMovableGroup()
            }
        }
    }
}
