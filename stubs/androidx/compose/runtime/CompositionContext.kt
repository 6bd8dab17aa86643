// Stand-in for Jetpack Compose runtime (androidx.compose.runtime): CompositionContext.
package androidx.compose.runtime

/**
 * Has no members in this stub, unlike the Compose class, which declares members.
 */
abstract class CompositionContext
