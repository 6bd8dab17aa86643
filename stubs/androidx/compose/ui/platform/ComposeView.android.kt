// Stand-in for Jetpack Compose ui ComposeView and AbstractComposeView (androidx.compose.ui.platform): a LinearLayout that hosts a composition and shows its nodes as views.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionApplier
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.ViewRenderer
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var composition: CompositionImpl? = null

    /** Saved values of rememberSaveable; the activity stand-in fills it when it restores and reads it when it saves. */
    var saveableStateRegistry: SaveableStateRegistry = SaveableStateRegistry(null) { true }

    init {
        orientation = VERTICAL
    }

    abstract fun Content(`$composer`: Composer, `$changed`: Int)

    /** Composes now (the stand-in does not wait for the window). */
    fun createComposition() {
        if (composition != null) return
        val c = CompositionImpl(null, CompositionApplier { ViewRenderer.render(this, composition!!.rootGroup) }, ::rootLocals)
        composition = c
        c.setContent { composer, changed -> Content(composer, changed) }
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
        removeAllViews()
    }

    val hasComposition: Boolean get() = composition != null

    private fun rootLocals(): PersistentCompositionLocalMap {
        val ctx = context
        val provided = arrayListOf<ProvidedValue<*>>(
            LocalContext provides ctx,
            LocalConfiguration provides ctx.resources.configuration,
            LocalView provides this,
            LocalDensity provides StandInDensity(ctx.resources.displayMetrics.density, ctx.resources.configuration.fontScale),
            LocalUriHandler provides AndroidUriHandler(ctx),
            LocalSaveableStateRegistry provides saveableStateRegistry,
        )
        var owner: Context? = ctx
        while (owner != null) {
            if (owner is LifecycleOwner) {
                provided.add(LocalLifecycleOwner provides owner)
                break
            }
            owner = (owner as? android.content.ContextWrapper)?.baseContext
        }
        return (CompositionLocalMap.Empty as PersistentCompositionLocalMap).plusValues(provided.toTypedArray())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composition == null && hasContent()) createComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Always disposes on detach; in Compose the view composition strategy decides when to
        // dispose.
        disposeComposition()
    }

    internal open fun hasContent(): Boolean = true

    private class StandInDensity(override val density: Float, override val fontScale: Float) : Density
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var content: ((Composer, Int) -> Unit)? = null

    override fun Content(`$composer`: Composer, `$changed`: Int) {
        content?.invoke(`$composer`, 0)
    }

    override fun hasContent(): Boolean = content != null

    /** Sets the content and composes it (again). */
    fun setContent(content: (Composer, Int) -> Unit) {
        this.content = content
        // Disposes and composes again at once, even when detached; Compose's setContent keeps an
        // existing composition and creates one only if attached.
        disposeComposition()
        createComposition()
    }
}
