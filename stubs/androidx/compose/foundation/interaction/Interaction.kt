// Stand-in for Jetpack Compose foundation Interaction (androidx.compose.foundation.interaction).
package androidx.compose.foundation.interaction

interface Interaction
