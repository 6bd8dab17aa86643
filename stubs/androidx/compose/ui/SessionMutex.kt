// Stand-in for Jetpack Compose ui SessionMutex and its Session (androidx.compose.ui, SessionMutex.kt).
package androidx.compose.ui

import kotlinx.coroutines.Job

class SessionMutex<T> {
    // Private in Compose; the merged coroutine body builds and reads it.
    class Session<T>(val job: Job, val value: T)
}
