// Stand-in for Jetpack Compose ui MeasurePolicy (androidx.compose.ui.layout.MeasurePolicy): in the stand-in a policy only says how children are laid out as views.
package androidx.compose.ui.layout

interface MeasurePolicy {
    /** Orientation of the LinearLayout a node with this policy is shown as (LinearLayout.VERTICAL or HORIZONTAL). */
    val standInOrientation: Int get() = android.widget.LinearLayout.VERTICAL
}
