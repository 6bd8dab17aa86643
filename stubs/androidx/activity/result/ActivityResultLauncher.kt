// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity).
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    open fun launch(input: I) = launch(input, null)

    /**
     * Options are typed Any? here; the library takes an ActivityOptionsCompat.
     */
    abstract fun launch(input: I, options: Any?)

    abstract fun unregister()
}
