// Stand-in for Jetpack Compose foundation selection helpers (androidx.compose.foundation.text.selection, SelectionManager.kt: visibleBounds); the stand-in has no layout, so the bounds are empty.
@file:JvmName("SelectionManagerKt")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Compose instead clips the layout's bounds by its ancestors.
 */
fun LayoutCoordinates.visibleBounds(): Rect = Rect(0f, 0f, 0f, 0f)
