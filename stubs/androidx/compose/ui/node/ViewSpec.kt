// Stand-in renderer (no Compose counterpart): what an emitted LayoutNode is shown as, and the pass that turns the node tree into Android views.
package androidx.compose.ui.node

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.compose.runtime.SlotGroup
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

/** What a node is shown as. A node's Text/Image descendants label a Button, TextField or Toggle; those show no child views. */
sealed class ViewSpec {
    /** Column, Row, Box, lazy lists, Scaffold, bars, cards, surfaces, dialogs: a LinearLayout. */
    object Container : ViewSpec()

    class Text(val text: CharSequence) : ViewSpec()

    class Button(val onClick: () -> Unit, val enabled: Boolean, val onLongClick: (() -> Unit)? = null) : ViewSpec()

    class TextField(val value: String, val onValueChange: (String) -> Unit, val enabled: Boolean, val singleLine: Boolean) : ViewSpec()

    class Toggle(val checked: Boolean, val onCheckedChange: ((Boolean) -> Unit)?, val style: Int, val enabled: Boolean) : ViewSpec() {
        companion object {
            const val SWITCH = 0
            const val CHECKBOX = 1
            const val RADIO = 2
        }
    }

    class Image(val contentDescription: String?) : ViewSpec()

    /** An Android view made by the code (AndroidView). */
    class Custom(val factory: (Context) -> View, val update: (View) -> Unit) : ViewSpec()
}

/** Modifier elements that change what a container is shown as (clickable, toggleable, selectable). */
internal interface StandInClickable : Modifier.Element {
    val enabled: Boolean
    val onClick: () -> Unit
    val onLongClick: (() -> Unit)? get() = null
}

internal interface StandInToggle : Modifier.Element {
    val value: Boolean
    val enabled: Boolean
    val radio: Boolean
    val onValueChange: (Boolean) -> Unit
}

internal fun Modifier.standInElements(into: MutableList<Modifier> = ArrayList()): List<Modifier> {
    when (this) {
        is CombinedModifier -> {
            outer.standInElements(into)
            inner.standInElements(into)
        }
        Modifier -> {}
        else -> into.add(this)
    }
    return into
}

/** Turns the nodes of a composition into views under [root], reusing each node's view while its kind stays. */
internal object ViewRenderer {
    /**
     * Groups that hold no LayoutNode add nothing of their own: their nodes join the nearest
     * LayoutNode above them, and each node's children list is rebuilt on every render.
     */
    fun render(root: ViewGroup, rootGroup: SlotGroup) {
        val nodes = ArrayList<LayoutNode>()
        collect(rootGroup, nodes, null)
        syncChildren(root, nodes)
    }

    private fun collect(group: SlotGroup, into: MutableList<LayoutNode>, parent: LayoutNode?) {
        val n = group.node
        if (n is LayoutNode) {
            into.add(n)
            n.parent = parent
            n.children.clear()
            for (c in group.children) collect(c, n.children, n)
        } else {
            for (c in group.children) collect(c, into, parent)
        }
    }

    private fun effectiveSpec(node: LayoutNode): ViewSpec {
        val spec = node.viewSpec
        // Only containers, texts and images pick up a button or toggle from their modifiers, and
        // the first such element in modifier order decides.
        if (spec !is ViewSpec.Container && spec !is ViewSpec.Text && spec !is ViewSpec.Image) return spec
        for (m in node.modifier.standInElements()) {
            if (m is StandInToggle) {
                return ViewSpec.Toggle(m.value, m.onValueChange, if (m.radio) ViewSpec.Toggle.RADIO else ViewSpec.Toggle.CHECKBOX, m.enabled)
            }
            if (m is StandInClickable) return ViewSpec.Button(m.onClick, m.enabled, m.onLongClick)
        }
        return spec
    }

    private fun syncChildren(group: ViewGroup, nodes: List<LayoutNode>) {
        val views = nodes.map { viewOf(it, group.context) }
        // Views are detached and re-added only when their count, order or identity changed.
        val same = group.childCount == views.size && views.indices.all { group.getChildAt(it) === views[it] }
        if (!same) {
            group.removeAllViews()
            for (v in views) {
                (v.parent as? ViewGroup)?.removeView(v)
                group.addView(v)
            }
        }
    }

    private fun viewOf(node: LayoutNode, context: Context): View {
        val spec = effectiveSpec(node)
        var view = node.attachedView
        val wanted: Class<out View> = when (spec) {
            is ViewSpec.Container -> LinearLayout::class.java
            is ViewSpec.Text -> TextView::class.java
            is ViewSpec.Button -> android.widget.Button::class.java
            is ViewSpec.TextField -> EditText::class.java
            is ViewSpec.Toggle -> when (spec.style) {
                ViewSpec.Toggle.SWITCH -> Switch::class.java
                ViewSpec.Toggle.RADIO -> RadioButton::class.java
                else -> CheckBox::class.java
            }
            is ViewSpec.Image -> ImageView::class.java
            is ViewSpec.Custom -> View::class.java
        }
        // A custom view is kept only while the same factory instance made it; other views are kept
        // only while their class matches exactly.
        if (view == null || (spec !is ViewSpec.Custom && view.javaClass != wanted) || (spec is ViewSpec.Custom && view.getTag(TAG_CUSTOM) !== spec.factory)) {
            view = when (spec) {
                is ViewSpec.Container -> LinearLayout(context)
                is ViewSpec.Text -> TextView(context)
                is ViewSpec.Button -> android.widget.Button(context)
                is ViewSpec.TextField -> EditText(context)
                is ViewSpec.Toggle -> when (spec.style) {
                    ViewSpec.Toggle.SWITCH -> Switch(context)
                    ViewSpec.Toggle.RADIO -> RadioButton(context)
                    else -> CheckBox(context)
                }
                is ViewSpec.Image -> ImageView(context)
                is ViewSpec.Custom -> spec.factory(context).also { it.setTag(TAG_CUSTOM, spec.factory) }
            }
            node.attachedView = view
        }
        update(node, spec, view)
        return view
    }

    private fun update(node: LayoutNode, spec: ViewSpec, view: View) {
        when (spec) {
            is ViewSpec.Container -> {
                val layout = view as LinearLayout
                layout.orientation = node.measurePolicy.standInOrientation
                syncChildren(layout, node.children)
            }
            is ViewSpec.Text -> {
                val tv = view as TextView
                if (tv.text.toString() != spec.text.toString()) tv.text = spec.text
            }
            is ViewSpec.Button -> {
                val b = view as android.widget.Button
                val own = node.viewSpec
                // A clickable Text labels itself; otherwise the descendant texts form the label,
                // and an empty label takes the first image description.
                val label = if (own is ViewSpec.Text) own.text.toString() else labelOf(node)
                if (b.text.toString() != label) b.text = label
                if (label.isEmpty()) b.contentDescription = imagesOf(node).firstOrNull()
                b.isEnabled = spec.enabled
                val onClick = spec.onClick
                b.setOnClickListener { onClick() }
                val onLongClick = spec.onLongClick
                b.setOnLongClickListener(if (onLongClick == null) null else View.OnLongClickListener { onLongClick(); true })
            }
            is ViewSpec.TextField -> {
                val et = view as EditText
                et.hint = labelOf(node)
                et.isEnabled = spec.enabled
                et.isSingleLine = spec.singleLine
                var watcher = et.getTag(TAG_WATCHER) as FieldWatcher?
                if (watcher == null) {
                    watcher = FieldWatcher()
                    et.setTag(TAG_WATCHER, watcher)
                    et.addTextChangedListener(watcher)
                }
                watcher.onValueChange = spec.onValueChange
                if (et.text.toString() != spec.value) {
                    // updating keeps this setText from calling onValueChange back.
                    watcher.updating = true
                    et.setText(spec.value)
                    et.setSelection(spec.value.length)
                    watcher.updating = false
                }
            }
            is ViewSpec.Toggle -> {
                val cb = view as CompoundButton
                val label = labelOf(node)
                if (cb.text.toString() != label) cb.text = label
                cb.isEnabled = spec.enabled
                // Clearing the listener first keeps the spec's own checked state from firing
                // onCheckedChange.
                cb.setOnCheckedChangeListener(null)
                if (cb.isChecked != spec.checked) cb.isChecked = spec.checked
                val onChange = spec.onCheckedChange
                cb.setOnCheckedChangeListener { _, checked -> onChange?.invoke(checked) }
            }
            is ViewSpec.Image -> view.contentDescription = spec.contentDescription
            is ViewSpec.Custom -> spec.update(view)
        }
    }

    /** The texts of a node's descendants, joined by spaces (the label of a button, field or toggle). */
    private fun labelOf(node: LayoutNode): String {
        val parts = ArrayList<String>()
        fun walk(n: LayoutNode) {
            for (c in n.children) {
                val s = c.viewSpec
                if (s is ViewSpec.Text) parts.add(s.text.toString()) else walk(c)
            }
        }
        walk(node)
        return parts.joinToString(" ")
    }

    private fun imagesOf(node: LayoutNode): List<String> {
        val parts = ArrayList<String>()
        fun walk(n: LayoutNode) {
            for (c in n.children) {
                val s = c.viewSpec
                if (s is ViewSpec.Image && s.contentDescription != null) parts.add(s.contentDescription) else walk(c)
            }
        }
        walk(node)
        return parts
    }

    private class FieldWatcher : TextWatcher {
        var updating = false
        var onValueChange: ((String) -> Unit)? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (!updating) onValueChange?.invoke(s.toString())
        }
    }

    private val TAG_WATCHER = ("compose-stand-in-watcher".hashCode() and 0x00ffffff) or 0x7f000000
    private val TAG_CUSTOM = ("compose-stand-in-custom".hashCode() and 0x00ffffff) or 0x7f000000
}
