// Stand-in for Jetpack Compose ui DefaultFillType (androidx.compose.ui.graphics.vector): PathFillType.NonZero, an int in Java.
@file:JvmName("VectorKt")

package androidx.compose.ui.graphics.vector

@get:JvmName("getDefaultFillType")
val DefaultFillType: Int = 0

// Stand-in for Jetpack Compose ui VNode and GroupComponent (androidx.compose.ui.graphics.vector): the invalidate listener and tint marking of GroupComponent's wrapped listener.
sealed class VNode {
    @JvmField var invalidateListener: ((VNode) -> Unit)? = null
}

class GroupComponent : VNode() {
    // Private in Compose.
    fun markTintForVNode(node: VNode) {
    }
}
