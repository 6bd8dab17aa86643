// Stand-in for Jetpack Compose ui View.compositionContext (androidx.compose.ui.platform, WindowRecomposer.android.kt).
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.CompositionContext
import java.util.WeakHashMap

// Compose keeps this in a view tag with its own resource id; the stand-in keeps it per view here.
private val compositionContexts = WeakHashMap<View, CompositionContext>()

var View.compositionContext: CompositionContext?
    get() = compositionContexts[this]
    set(value) {
        if (value == null) compositionContexts.remove(this) else compositionContexts[this] = value
    }
