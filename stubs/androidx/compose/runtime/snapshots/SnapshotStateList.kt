// Stand-in for Jetpack Compose runtime SnapshotStateList and SnapshotStateMap (androidx.compose.runtime.snapshots): lists and maps whose changes schedule a recomposition.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Recomposition

/**
 * Reads go straight to the ArrayList and writes apply at once, whereas Compose keeps the contents
 * in snapshot state, so reads are observed and writes stay isolated until the snapshot applies.
 */
class SnapshotStateList<T> internal constructor(private val list: ArrayList<T>) : MutableList<T> by list, RandomAccess {
    constructor() : this(ArrayList())

    override fun add(element: T): Boolean = list.add(element).also { Recomposition.stateWritten() }
    override fun add(index: Int, element: T) = list.add(index, element).also { Recomposition.stateWritten() }
    override fun addAll(elements: Collection<T>): Boolean = list.addAll(elements).also { if (it) Recomposition.stateWritten() }
    override fun addAll(index: Int, elements: Collection<T>): Boolean = list.addAll(index, elements).also { if (it) Recomposition.stateWritten() }
    override fun clear() = list.clear().also { Recomposition.stateWritten() }
    override fun remove(element: T): Boolean = list.remove(element).also { if (it) Recomposition.stateWritten() }
    override fun removeAll(elements: Collection<T>): Boolean = list.removeAll(elements.toSet()).also { if (it) Recomposition.stateWritten() }
    override fun removeAt(index: Int): T = list.removeAt(index).also { Recomposition.stateWritten() }
    override fun retainAll(elements: Collection<T>): Boolean = list.retainAll(elements.toSet()).also { if (it) Recomposition.stateWritten() }
    override fun set(index: Int, element: T): T = list.set(index, element).also { Recomposition.stateWritten() }
    fun toList(): List<T> = ArrayList(list)
    override fun toString(): String = list.toString()
    override fun equals(other: Any?): Boolean = list == other
    override fun hashCode(): Int = list.hashCode()
}

class SnapshotStateMap<K, V> internal constructor(private val map: LinkedHashMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(LinkedHashMap())

    override fun clear() = map.clear().also { Recomposition.stateWritten() }
    override fun put(key: K, value: V): V? = map.put(key, value).also { Recomposition.stateWritten() }
    override fun putAll(from: Map<out K, V>) = map.putAll(from).also { Recomposition.stateWritten() }
    override fun remove(key: K): V? = map.remove(key).also { Recomposition.stateWritten() }
    fun toMap(): Map<K, V> = LinkedHashMap(map)
    override fun toString(): String = map.toString()
}
