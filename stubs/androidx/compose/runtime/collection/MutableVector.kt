// Stand-in for Jetpack Compose runtime MutableVector (androidx.compose.runtime.collection): a growable array.
package androidx.compose.runtime.collection

class MutableVector<T>(content: Array<T?>, size: Int) {
    var content: Array<T?> = content
    var size: Int = size
        private set

    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
        return true
    }

    fun removeAt(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        val item = content[index] as T
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        size--
        content[size] = null
        return item
    }
}
