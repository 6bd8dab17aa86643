// Stand-in for Jetpack Compose ui-text ResolvedTextDirection (androidx.compose.ui.text.style).
package androidx.compose.ui.text.style

enum class ResolvedTextDirection { Ltr, Rtl }
