/*
 * JvmName and JvmMultifileClass merge these top-level declarations with WidgetsOptions.kt into one
 * WidgetsKt class. RecordThumbnail is a restartable composable that loads a bitmap through
 * produceState and shows it cropped, or an empty Box.
 */
@file:JvmName("WidgetsKt")
@file:JvmMultifileClass

package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.bearing.jobs.SuspendTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tint of the "Muted capture" line in a record row. */
const val highlightColor: Long = -0x48b300000000L // Color(0xFFFFB74D), packed as a Color's value

/**
 * The record's photo decoded off the main thread, downscaled to at most [sizePx] pixels (SuspendTask 2); an empty
 * box until it is decoded, or when it cannot be.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RecordThumbnail(file: File, modifier: Modifier?, sizePx: Int, `$composer`: Composer, `$changed`: Int, `$default`: Int) {
    val composer = `$composer`.startRestartGroup(-1570441131)
    // Bit 1 of the default mask means the caller left out the modifier, so Modifier is used; a
    // null modifier falls back the same way.
    val thumbModifier = if (`$default` and 0x2 != 0 || modifier == null) Modifier else modifier
    // Keyed on file and sizePx, so a change to either restarts the decode.
    val bitmap = produceState<Bitmap?>(null, file, sizePx, {
        value = withContext(Dispatchers.IO, SuspendTask(file, sizePx, null) as suspend CoroutineScope.() -> Bitmap?)
    }, composer, 0)
    val image = bitmap.value
    if (image != null) {
        // Default mask 232 marks alignment, alpha, colorFilter and filterQuality as defaulted, so
        // only the image, modifier and ContentScale.Crop come from here.
        Image(image.asImageBitmap(), null, thumbModifier, null, ContentScale.Crop, 1f, null, 1, composer, 0, 232)
    } else {
        Box(thumbModifier, composer, 0)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> RecordThumbnail(file, modifier, sizePx, c, `$changed` or 1, `$default`) }
}
