// Stands in for Compose runtime's Snapshot (read observation bracket of withoutReadObservation).
package androidx.compose.runtime.snapshots

open class Snapshot {
    open val readObserver: ((Any) -> Unit)? get() = null

    companion object {
        private val current = ThreadLocal<Snapshot?>()

        fun currentThreadSnapshot(): Snapshot? = current.get()

        /**
         * Just clears the current snapshot; Compose installs an unobserved one.
         */
        fun makeCurrentNonObservable(previous: Snapshot?): Snapshot? {
            current.set(null)
            return previous
        }

        fun restoreNonObservable(previous: Snapshot?, nonObservable: Snapshot?, observer: ((Any) -> Unit)?) {
            current.set(previous)
        }
    }
}
