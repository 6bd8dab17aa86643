// Stand-in for Jetpack Compose runtime MutableVector (androidx.compose.runtime.collection): an array-backed list.
package androidx.compose.runtime.collection

class MutableVector<T>(var content: Array<T?>, size: Int) {
    var size: Int = size
        private set
}
