/*
 * Loads a downscaled bitmap into a composable's produced state in two decode passes: the first
 * reads only the size, the second reads the pixels.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.ProduceStateScope
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * produceState producer of RecordComponents.FieldPhoto: decodes the saved photo on the IO
 * dispatcher, scaled down so its larger side is at most maxDimension; null when it can't be read.
 */
class FieldPhotoLoader(
    private val file: File,
    private val maxDimension: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Bitmap?>) {
        scope.value = withContext(Dispatchers.IO) {
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels. For an
            // unreadable file both stay -1.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            var sample = 1
            // Doubles the sample until the larger side fits: 4000x3000 with maxDimension 1000 goes
            // 1, 2, 4 and decodes at about 1000x750. With sizes of -1 the loop never runs.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxDimension) sample *= 2
            // The result of this second decode becomes the state's value.
            BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }
}
