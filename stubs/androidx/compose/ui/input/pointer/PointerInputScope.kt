// Stand-in for Jetpack Compose ui PointerInputScope (androidx.compose.ui.input.pointer).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.unit.Density

interface PointerInputScope : Density
