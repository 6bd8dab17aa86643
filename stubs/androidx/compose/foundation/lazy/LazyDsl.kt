// Stand-in for Jetpack Compose foundation LazyColumn, LazyListScope and LazyItemScope (androidx.compose.foundation.lazy): every item is composed, in order, into one vertical LinearLayout (nothing is lazy).
@file:JvmName("LazyDslKt")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

/** The receiver of an item's content. */
interface LazyItemScope

/** The receiver of LazyColumn's content: it collects the items, which LazyColumn then composes. */
interface LazyListScope {
    /**
     * Java form: `items(count, key, contentType, itemContent)`; itemContent is the compiled
     * `@Composable LazyItemScope.(index) -> Unit`, invoked as `(itemScope, index, $composer, $changed)`.
     */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: (LazyItemScope, Int, Composer, Int) -> Any?,
    )
}

internal object LazyItemScopeImpl : LazyItemScope

internal class LazyListScopeImpl : LazyListScope {
    /** One entry per item: its key (or null) and its content. */
    val items = ArrayList<Pair<Any?, (Composer) -> Unit>>()

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: (LazyItemScope, Int, Composer, Int) -> Any?,
    ) {
        for (index in 0 until count) {
            items.add(Pair(key?.invoke(index)) { c: Composer -> itemContent(LazyItemScopeImpl, index, c, 0) })
        }
    }
}

private const val ItemGroupKey = 1089770206

/** Composes the collected items; each sits in a group keyed by its key (or its index), so remembered values follow it. */
private fun composeItems(composer: Composer, content: LazyListScope.() -> Unit) {
    val scope = LazyListScopeImpl()
    scope.content()
    scope.items.forEachIndexed { index, (key, itemContent) ->
        composer.startMovableGroup(ItemGroupKey, key ?: index)
        itemContent(composer)
        composer.endMovableGroup()
    }
}

/** Kotlin form (`state`, `flingBehavior` and the arrangement are not used by the stand-in). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    val composer = currentComposer
    emitNode(composer, ViewSpec.Container, materializeModifier(composer, modifier), null) {
        composeItems(composer, content)
    }
}

/**
 * Java form: `LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
 * flingBehavior, userScrollEnabled, content, $composer, $changed, $default)`; flingBehavior is typed Any? here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LazyColumn(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: Any?,
    userScrollEnabled: Boolean,
    content: (LazyListScope) -> Unit,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x1 != 0 || modifier == null) Modifier else modifier
    emitNode(`$composer`, ViewSpec.Container, materializeModifier(`$composer`, m), null) {
        composeItems(`$composer`, content)
    }
}
