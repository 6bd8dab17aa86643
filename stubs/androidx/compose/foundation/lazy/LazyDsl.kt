// Stand-in for Jetpack Compose foundation lazy lists (androidx.compose.foundation.lazy: LazyListScope, LazyItemScope, items, LazyColumn): every item is composed, in a vertical LinearLayout.
@file:JvmName("LazyDslKt")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this
    fun Modifier.animateItem(): Modifier = this
}

internal object LazyItemScopeImpl : LazyItemScope

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)

    /** Kotlin form. */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: LazyItemScope.(index: Int) -> Unit,
    )

    /** Java form: itemContent is a `(LazyItemScope, index, Composer, Int)` composable lambda. */
    fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
    )
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    noinline contentType: (item: T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(item: T) -> Unit,
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(items[index]) } else null,
    contentType = { index: Int -> contentType(items[index]) },
) { itemContent(items[it]) }

private class LazyListScopeImpl : LazyListScope {
    val entries = ArrayList<Pair<Any?, () -> Unit>>()

    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) {
        entries.add(key to { LazyItemScopeImpl.content() })
    }

    override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: LazyItemScope.(index: Int) -> Unit) {
        for (index in 0 until count) {
            entries.add((key?.invoke(index) ?: index) to { LazyItemScopeImpl.itemContent(index) })
        }
    }

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: Function4<LazyItemScope, Int, Composer, Int, Any?>,
    ) {
        for (index in 0 until count) {
            entries.add((key?.invoke(index) ?: index) to { itemContent(LazyItemScopeImpl, index, currentComposer, 0); Unit })
        }
    }
}

/** Kotlin form: all items are composed at once, each in a movable group keyed by its key (or its index). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    val composer = currentComposer
    val scope = LazyListScopeImpl().apply(content)
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)) {
        for ((key, body) in scope.entries) {
            composer.startMovableGroup(0x4c617a79, key)
            body()
            composer.endMovableGroup()
        }
    }
}
