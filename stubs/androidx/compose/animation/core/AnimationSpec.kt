// Stand-in for Compose animation-core AnimationSpec (androidx.compose.animation.core): the type only.
package androidx.compose.animation.core

interface AnimationSpec<T>
