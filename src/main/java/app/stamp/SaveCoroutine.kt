/*
 * Runs one capture-and-save flow. The camera controller takes a photo while a BearingTask fills
 * the shared orientation and altitude refs. The location provider then waits for a fix tied to the
 * photo's elapsed time, and StampCoroutine builds and stores the record on the IO dispatcher.
 * Afterwards the flow posts a status message, runs RecordActionTask if saving to Photos is
 * enabled, and starts background work. On every exit, the finally block deletes temporary files
 * and releases the pending-save count, any still-held capture slot and the job's entry in
 * captureJobs.
 */
package app.stamp

import app.camera.ExposureInfo
import app.evidence.BearingPlace
import app.evidence.Selection
import app.evidence.StampOptions
import kotlinx.serialization.json.JsonObject
import app.ui.BearingTask
import app.ui.RecordActionTask
import com.lanlalor.bearing.BearingApplication
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Captures a photo, waits for a location fix and saves the sealed record.
 */
internal class SaveCoroutine(
    private val counted: Boolean,
    private val application: BearingApplication,
    private val settings: StampOptions,
    private val mutedZones: List<BearingPlace>,
) {
    suspend fun run(scope: CoroutineScope) {
        var temporary: File? = null

        // These refs are shared: BearingTask fills the sensor refs during capture, StampCoroutine
        // reads them, and tempRef lets finally delete the rendered file.
        val orientationRef = Ref.ObjectRef<JsonObject?>()
        val altitudeRef = Ref.ObjectRef<JsonObject?>()
        val tempRef = Ref.ObjectRef<File?>()
        // Tracks whether this run still holds a manual-capture slot, so the count is lowered once
        // only: right after the fix, or in finally if an earlier step fails or is cancelled.
        var shouldDecrement = counted
        try {
            val photo = application.cameraController.capture(
                BearingTask(application, orientationRef, settings, altitudeRef, 6),
            ) as ExposureInfo
            // Kept outside the try result so that finally can delete the captured file on both
            // success and error.
            temporary = photo.file
            val fix = application.locationProvider.awaitBestFix(
                photo.elapsedNanos,
                settings.settleSeconds,
                counted,
            ) as Selection?
            // A counted capture releases its slot as soon as the fix is known.
            if (shouldDecrement) {
                application.manualCaptureCount.value -= 1
                shouldDecrement = false
                application.captureJobs.remove(scope.coroutineContext[Job])
            }

            val record = withContext(Dispatchers.IO) {
                StampCoroutine(
                    application,
                    fix,
                    settings,
                    photo,
                    orientationRef,
                    altitudeRef,
                    tempRef,
                    mutedZones,
                ).run()
            }
            // The measured accuracy, rounded down to whole metres by toInt, is shown only when the
            // record meets evidence grade. For example, an accuracy of 7.8 m reads "±7 m".
            application.messageState.value = if (record.meetsEvidenceGrade()) {
                "Saved and sealed · ±${fix!!.accuracy.toInt()} m"
            } else {
                "Saved and sealed · below evidence grade"
            }
            if (settings.saveToPhotos) {
                withContext(Dispatchers.IO, RecordActionTask(application, record, null, 1) as suspend CoroutineScope.() -> Any?)
            }
            application.startBackgroundTask()
        } catch (error: Exception) {
            // Cancellation is rethrown so that the coroutine ends as cancelled instead of being
            // reported as a save error. Finally still runs.
            if (error is CancellationException) throw error
            application.messageState.value = error.localizedMessage ?: "The photo could not be saved"
        } finally {
            temporary?.delete()
            // This holds the stamped render. It stays null when StampCoroutine skipped stamping or
            // failed before creating the file.
            tempRef.element?.delete()
            // Lowered on every exit path: success, error or cancellation.
            application.pendingSaveCount.value -= 1
            if (shouldDecrement) application.manualCaptureCount.value -= 1
            application.captureJobs.remove(scope.coroutineContext[Job])
        }
    }
}
