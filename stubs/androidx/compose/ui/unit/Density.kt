// Stand-in for Jetpack Compose ui-unit Density (androidx.compose.ui.unit.Density).
package androidx.compose.ui.unit

interface Density
