// Stand-in for Jetpack Compose material-ripple RippleContainer (androidx.compose.material.ripple.RippleContainer).
package androidx.compose.material.ripple

import android.content.Context
import android.view.ViewGroup

/**
 * Has none of Compose's ripple host views, so it draws no ripples.
 */
class RippleContainer(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
