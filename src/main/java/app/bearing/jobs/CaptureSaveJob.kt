/*
 * Runs one photo import as a suspend function of a coroutine scope. The import itself runs on the
 * IO dispatcher, and the outcome is posted to messageState. The counter is decremented in finally,
 * so it also drops on failure and on cancellation.
 */
package app.bearing.jobs

import android.net.Uri
import app.evidence.StampOptions
import app.stamp.ImportPhotoJob
import com.lanlalor.bearing.BearingApplication
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports one picked photo (ui/SettingsAction kind 1). The caller has already raised
 * pendingSaveCount; it is lowered here once the import ends, whatever the outcome.
 */
class CaptureSaveJob(
    private val application: BearingApplication,
    private val uri: Uri,
    private val options: StampOptions,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { ImportPhotoJob(application, uri, options).importPhoto() }
            application.messageState.value = "Imported and sealed"
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of showing an
            // error message; finally still lowers the counter.
            if (error is CancellationException) throw error
            // An error without a localized message falls back to the fixed text.
            application.messageState.value = error.localizedMessage ?: "The photo could not be imported"
        } finally {
            application.pendingSaveCount.value -= 1
        }
    }
}
