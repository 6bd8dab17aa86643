// Stand-in for Jetpack Compose ui CacheDrawScope, DrawResult and Modifier.drawWithCache (androidx.compose.ui.draw).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CacheDrawScope internal constructor() : Density {
    var size: Size = Size(0L)
        internal set
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        internal set

    fun onDrawWithContent(block: ContentDrawScope.() -> Unit): DrawResult = DrawResult(block)
}

class DrawResult internal constructor(internal var block: ContentDrawScope.() -> Unit)

/**
 * Ignores onBuildDrawCache and returns the receiver; Compose adds a caching draw node.
 */
fun Modifier.drawWithCache(onBuildDrawCache: CacheDrawScope.() -> DrawResult): Modifier = this
