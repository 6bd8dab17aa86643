// Stand-in for Jetpack Compose ui-text TextStyle and TextLayoutResult (androidx.compose.ui.text); the stand-in renderer does not apply styles.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
) {
    companion object {
        val Default = TextStyle()
    }
}

class TextLayoutResult internal constructor() {
    // The stand-in lays out no text: every cursor sits at the origin.
    fun getCursorRect(offset: Int): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f)

    fun getBoundingBox(offset: Int): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f)
}
