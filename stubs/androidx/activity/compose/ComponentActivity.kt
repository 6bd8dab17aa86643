// Stand-in for androidx.activity.compose setContent (ComponentActivity.setContent): shows a composition in the activity through a ComposeView.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

/** Java form of `setContent(parent, content)`; content is the composable lambda `(Composer, Int) -> Unit`. */
fun ComponentActivity.setContent(parent: CompositionContext?, content: (Composer, Int) -> Unit) {
    // The parent argument is ignored in both branches; the library's setContent passes it to
    // setParentCompositionContext.
    val existing = (window.decorView.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
        return
    }
    val view = ComposeView(this)
    view.saveableStateRegistry = newSaveableStateRegistry()
    composeView = view
    view.setContent(content)
    setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

/** Kotlin form. */
fun ComponentActivity.setContent(content: (Composer, Int) -> Unit) = setContent(null, content)
