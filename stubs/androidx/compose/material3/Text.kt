// Stand-in for Jetpack Compose material3 Text (androidx.compose.material3): shown as a TextView; styles are not applied.
@file:JvmName("TextKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Java form (real `Text--4IGK_g`): text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
 * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, then
 * `$composer, $changed, $changed1, $default`. onTextLayout's parameter is a TextLayoutResult.
 */
@JvmName("Text")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Text(
    text: String,
    modifier: Modifier?,
    color: Color,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((Any?) -> Unit)?,
    style: TextStyle?,
    `$composer`: Composer,
    `$changed`: Int,
    `$changed1`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    // Every styling argument is ignored and onTextLayout is never called, unlike material3's Text.
    emitNode(`$composer`, ViewSpec.Text(text), materializeModifier(`$composer`, m), null) {}
}

/** Java form for an AnnotatedString (real `Text-IbK3jfQ`): as above with inlineContent after maxLines/minLines. */
@JvmName("Text")
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Text(
    text: AnnotatedString,
    modifier: Modifier?,
    color: Color,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, Any?>?,
    onTextLayout: ((Any?) -> Unit)?,
    style: TextStyle?,
    `$composer`: Composer,
    `$changed`: Int,
    `$changed1`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    // Span styles and inlineContent are dropped, so only the plain characters are shown.
    emitNode(`$composer`, ViewSpec.Text(text.text), materializeModifier(`$composer`, m), null) {}
}

/** Kotlin form. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) {
    val composer = currentComposer
    // This Kotlin form takes fewer parameters than material3's Text and ignores all but text and
    // modifier.
    emitNode(composer, ViewSpec.Text(text), materializeModifier(composer, modifier), null) {}
}
