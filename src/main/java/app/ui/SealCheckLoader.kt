/*
 * Wraps the repository's isExportable check for one record as a suspending function of a coroutine
 * scope, so it can stand where a scope-receiving block is expected; the scope it receives is not
 * read.
 */
package app.ui

import app.evidence.Record
import com.lanlalor.bearing.BearingApplication
import kotlinx.coroutines.CoroutineScope

/**
 * The produceState loader of the record page's local seal check (SuspendBlock case 1), run on
 * IO: true when the saved record still passes verification ("Local seal intact").
 */
class SealCheckLoader(
    private val application: BearingApplication,
    private val record: Record,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        application.repository.isExportable(record)
}
