// Stand-in for Jetpack Compose material-icons-core Icons (androidx.compose.material.icons.Icons).
package androidx.compose.material.icons

/**
 * Lacks Compose's Outlined, Rounded, Sharp, TwoTone and Default sets.
 */
object Icons {
    object Filled

    object AutoMirrored {
        object Filled
    }
}
