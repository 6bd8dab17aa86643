// Stand-in for androidx.activity ComponentActivity (the AAR carries resources this build can't use): an Activity that is a LifecycleOwner and keeps rememberSaveable values across recreation.
package androidx.activity

import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycling
import java.util.concurrent.ConcurrentHashMap

open class ComponentActivity : android.app.Activity(), LifecycleOwner, OnBackPressedDispatcherOwner {
    private val registry = ActivityLifecycle(this)

    /** Back goes to the enabled callbacks (BackHandler) first, then finishes as a plain Activity would. */
    @Suppress("DEPRECATION")
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    /** Launchers of rememberLauncherForActivityResult register here; results come back through the two overrides below. */
    val activityResultRegistry: androidx.activity.result.ActivityResultRegistry = androidx.activity.result.ActivityResultRegistry(this)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (!activityResultRegistry.dispatchPermissionsResult(requestCode, permissions, grantResults)) super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** The Compose content set by setContent, and the rememberSaveable values restored for it. */
    internal var composeView: ComposeView? = null
    internal var restoredComposeState: Map<String, List<Any?>>? = null

    override val lifecycle: Lifecycle
        get() = registry

    override fun onCreate(savedInstanceState: Bundle?) {
        val token = savedInstanceState?.getString(SAVED_KEY)
        if (token != null) restoredComposeState = savedStates.remove(token)
        super.onCreate(savedInstanceState)
        registry.handle(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handle(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handle(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handle(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handle(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handle(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val view = composeView ?: return
        val token = java.util.UUID.randomUUID().toString()
        // The values go into a map of this process, and only a token goes into the Bundle. So they
        // survive recreation of the activity but not the death of the process, unlike androidx,
        // which writes the values into the Bundle.
        savedStates[token] = view.saveableStateRegistry.performSave()
        outState.putString(SAVED_KEY, token)
    }

    /**
     * Every value is accepted as saveable because the values never go into a Bundle. The androidx
     * registry accepts only values that a Bundle can hold.
     */
    internal fun newSaveableStateRegistry(): SaveableStateRegistry = SaveableStateRegistry(restoredComposeState) { true }

    private class ActivityLifecycle(private val owner: LifecycleOwner) : Lifecycle() {
        private var state = State.INITIALIZED
        private val observers = LinkedHashMap<LifecycleObserver, Entry>()

        private class Entry(val observer: LifecycleEventObserver, var state: State)

        override val currentState: State
            get() = state

        override fun addObserver(observer: LifecycleObserver) {
            if (observers.containsKey(observer)) return
            val entry = Entry(Lifecycling.lifecycleEventObserver(observer), if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED)
            observers[observer] = entry
            sync(entry)
        }

        override fun removeObserver(observer: LifecycleObserver) {
            observers.remove(observer)
        }

        fun handle(event: Lifecycle.Event) {
            state = event.targetState
            for (e in ArrayList(observers.values)) sync(e)
        }

        private fun sync(e: Entry) {
            while (e.state < state) {
                val ev = Lifecycle.Event.upFrom(e.state) ?: break
                e.state = ev.targetState
                e.observer.onStateChanged(owner, ev)
            }
            while (e.state > state) {
                val ev = Lifecycle.Event.downFrom(e.state) ?: break
                e.state = ev.targetState
                e.observer.onStateChanged(owner, ev)
            }
        }
    }

    private companion object {
        const val SAVED_KEY = "androidx.compose.standin.saveable"
        val savedStates = ConcurrentHashMap<String, Map<String, List<Any?>>>()
    }
}
