// Stand-in for Jetpack Compose ui-unit LayoutDirection (androidx.compose.ui.unit.LayoutDirection).
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
