// Stand-in for Jetpack Compose foundation LazyListIntervalContent (androidx.compose.foundation.lazy): the lazy list's content run into a scope; the stand-in's lazy lists compose their items directly, so it only keeps the block.
package androidx.compose.foundation.lazy

class LazyListIntervalContent(val content: LazyListScope.() -> Unit)
