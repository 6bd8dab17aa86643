/*
 * Runs one action off the main thread inside the runner's scope and reports back through busy, the
 * callback or error.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The job TaskRunner.run starts: the action runs on IO, then busy is cleared, then the callback gets
 * the result, or the runner's error gets the failure's message.
 */
fun launchTaskJob(runner: TaskRunner, action: () -> Any?, callback: (Any?) -> Any?): Job = runner.scope.launch {
    val result = runCatching { withContext(Dispatchers.IO) { action() } }
    runner.setBusy(false)
    // A failure without a message shows its toString, for example just the exception's class name.
    result.fold({ callback(it) }, { runner.error.value = it.message ?: it.toString() })
}
