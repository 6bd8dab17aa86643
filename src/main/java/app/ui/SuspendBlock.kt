/*
 * A coroutine body for each caseIndex from 0 to 10, plus a default for any other index. The bodies
 * handle a pending link, load a record's check on IO, wait and then start a link check, run
 * exclusive sessions, start text input, answer scroll-capture requests, classify text, run a
 * one-shot animation, drive a frame loop, and share a flow into a state flow. For that sharing,
 * case 10 builds case-9 instances to act on sharing commands. The default body runs a
 * bring-into-view scroll.
 */
package app.ui

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.scroll
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.SessionMutex
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.scrollcapture.onScrollCaptureImageRequest
import androidx.compose.ui.unit.IntRect
import app.evidence.Record
import app.sharing.SharedLinkCrypto
import com.lanlalor.bearing.BearingApplication
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import link.LinkHandler
import link.LinkRequest

/**
 * One suspend lambda serving several call sites, chosen by caseIndex. The four constructor
 * arguments mean something different in each case, so the casts below must match what each call
 * site passes.
 */
class SuspendBlock(
    private val caseIndex: Int,
    private var firstArg: Any?,
    private val secondArg: Any?,
    private var thirdArg: Any?,
    private var fourthArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * arg is the lambda's receiver or input, such as a scope or a sharing command; cases 0, 2, 5,
     * 6, 7 and 10 ignore it.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val query = (thirdArg as State<*>).value as String? ?: return Unit
                val handler = fourthArg as LinkHandler
                val app = secondArg as BearingApplication
                // LinkHandler passes the query unchanged to its onLinkChange callback; if that
                // throws, pendingLink keeps its value.
                handler.handle(LinkRequest(query))
                // Pending state is cleared only after the link is handled, and never when the
                // query is null.
                app.pendingLink.value = null
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val producer = arg as ProduceStateScope<Any?>
                val app = firstArg as BearingApplication
                val record = fourthArg as Record
                // SealCheckLoader runs as the block on Dispatchers.IO; if it throws,
                // producer.value is left unchanged and the exception propagates to the producing
                // coroutine.
                val loaded = withContext(Dispatchers.IO, SealCheckLoader(app, record))
                producer.value = loaded
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = thirdArg as MutableState<Any?>
                val url = secondArg as String
                // Only links that parse, or long verification links, are handled. The full-link
                // prefix is the one VerifyLinkProvider writes.
                if (SharedLinkCrypto.parseUrl(url) == null &&
                    (!url.startsWith("https://links.example/bearing/verify#c1=") || url.length <= 100)
                ) {
                    // Example: the prefix is 40 characters, so an unparsable url with 61
                    // characters after it (101 in all) goes on, while one with 60 (exactly 100)
                    // stops here.
                    return Unit
                }
                // delay throws if this coroutine is cancelled during the 400 ms, so a cancelled
                // call neither clears the state nor starts a task.
                delay(400L)
                // The state is cleared before the task starts, so only the callback supplies the
                // next value.
                mutableState.value = null
                val runner = fourthArg as TaskRunner
                val callback = StateSetterCallback(mutableState, 17)
                val app = firstArg as BearingApplication
                runner.run(LinkCheckAction(app, url, 1), callback)
                Unit
            }
            3 -> {
                val scope = arg as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val current = thirdArg as AtomicReference<SessionMutex.Session<Any?>?>
                @Suppress("UNCHECKED_CAST")
                val factory = secondArg as (CoroutineScope) -> Any?
                val entry = SessionMutex.Session(scope.coroutineContext.job, factory(scope))
                // getAndSet publishes this entry before waiting, so any later call waits on this
                // one rather than on an older run.
                val previous = current.getAndSet(entry)
                // Wait for the previous run before starting this one
                if (previous != null) {
                    // cancelAndJoin cancels the older session's job and suspends until it has
                    // completed, so its finally block has run first; its compareAndSet there fails
                    // because the slot already holds this entry.
                    previous.job.cancelAndJoin()
                }
                // The block's result is the result of this branch.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (fourthArg as suspend (Any?) -> Any?)(entry.value)
                } finally {
                    // Clears the slot only if it still holds this entry, so a newer run that has
                    // already replaced it is not wiped out.
                    current.compareAndSet(entry, null)
                }
            }
            4 -> {
                val scope = arg as PlatformTextInputSessionScope
                @Suppress("UNCHECKED_CAST")
                val initializeRequest = secondArg as (LegacyTextInputMethodRequest) -> Unit
                val adapter = thirdArg as LegacyPlatformTextInputServiceAdapter
                val node = fourthArg as LegacyAdaptingPlatformTextInputModifierNode
                coroutineScope {
                    // The request is built for the session's view, passed to initializeRequest,
                    // then handed to startInputMethod, which does not return normally, so this
                    // branch ends by cancellation or an exception.
                    val request = LegacyTextInputMethodRequest(scope.view, adapter, node)
                    initializeRequest(request)
                    scope.startInputMethod(request)
                }
                @Suppress("UNREACHABLE_CODE")
                throw NoWhenBranchMatchedException()
            }
            5 -> {
                val bounds = thirdArg as Rect
                // The Android Rect's edges are copied one to one into an IntRect, and the result
                // is converted back before reaching the consumer; if the request throws, the
                // consumer is never called.
                val captured = (firstArg as ComposeScrollCaptureCallback).onScrollCaptureImageRequest(
                    secondArg as ScrollCaptureSession,
                    IntRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                )
                @Suppress("UNCHECKED_CAST")
                val consumer = fourthArg as Consumer<Any?>
                consumer.accept(captured.toAndroidRect())
                Unit
            }
            6 -> {
                val owner = thirdArg as PlatformSelectionBehaviorsImpl
                // The lock is released in withLock's finally, so a failed lookup never leaves it
                // held for the next caller.
                val classifier: TextClassifier? = owner.textClassifierMutex.withLock {
                    val existing = owner.textClassificationSession
                    // A destroyed classifier is never reused; a new one is requested instead.
                    if (existing != null && !existing.isDestroyed) {
                        existing
                    } else {
                        // If no classifier arrives within 300 ms, withTimeoutOrNull yields null,
                        // the block below is skipped and the branch returns null.
                        @Suppress("UNCHECKED_CAST")
                        withTimeoutOrNull(300L, AppStartupTask(owner, null, 3) as suspend CoroutineScope.() -> Any?) as TextClassifier?
                    }
                }
                // The block runs after withLock has returned, so it does not hold the mutex; it
                // gets 200 ms, and the branch returns null on timeout or else the block's result.
                @Suppress("UNCHECKED_CAST")
                val block = fourthArg as suspend (TextClassifier) -> Any?
                withTimeoutOrNull(200L) { classifier?.let { block(it) } }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = secondArg as Animatable<Any?, *>
                val target = firstArg
                // Returns when the target equals the current value, so the listener is not called
                // for a move that does nothing.
                if (target == animatable.targetValue) return Unit
                @Suppress("UNCHECKED_CAST")
                val spec = (thirdArg as State<*>).value as AnimationSpec<Any?>
                // The spec is read before the animation starts and the listener only after
                // animateTo returns, so a listener replaced mid-animation is the one called; if
                // animateTo is cancelled it throws and no listener runs.
                animatable.animateTo(target, spec)
                @Suppress("UNCHECKED_CAST")
                val listener = (fourthArg as State<*>).value as ((Any?) -> Any?)?
                listener?.invoke(animatable.value)
                Unit
            }
            8 -> {
                val scope = arg as CoroutineScope
                val progress = kotlin.jvm.internal.Ref.FloatRef()
                // Starting at 1 means the first pass never waits; the frame callback then
                // overwrites it with the current scale.
                progress.element = 1.0F
                @Suppress("UNCHECKED_CAST")
                val toolingOverride = thirdArg as MutableState<State<Long>?>
                val transition = fourthArg as InfiniteTransition
                // This loop has no exit; the coroutine only stops by throwing, for example on
                // cancellation.
                while (true) {
                    // The stand-in's InfiniteTransition runs no frame-driven animations; each frame
                    // only re-reads the duration scale (0 pauses the loop below).
                    val frame: (Long) -> Unit = { _ ->
                        toolingOverride.value
                        transition.label
                        progress.element = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
                    }
                    if (coroutineContext[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    // withFrameNanos suspends until the next frame and runs frame there, so
                    // progress holds the scale seen at that frame; with no MotionDurationScale it
                    // is 1 and the loop never pauses.
                    coroutineContext.monotonicFrameClock.withFrameNanos(frame)
                    // Paused: wait until animations are allowed again
                    if (progress.element == 0.0F) {
                        // Example: a scale of 0 sets progress to 0, and first suspends until the
                        // factor reads above 0, such as 0.5, before the next frame is awaited.
                        snapshotFlow { scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f }.first { it > 0f }
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val stateFlow = thirdArg as MutableStateFlow<Float?>
                // Ordinal 0 starts collecting upstream into the state flow, 1 does nothing, and 2
                // resets it to the initial value. Any other ordinal throws.
                when ((arg as SharingCommand).ordinal) {
                    // A MutableStateFlow is a FlowCollector, so each upstream value is emitted
                    // into it; equal consecutive values do not notify its collectors again.
                    0 -> (secondArg as Flow<Float?>).collect(stateFlow)
                    1 -> {}
                    2 -> {
                        // The reset writes back the initial value given as fourthArg, which may be
                        // null.
                        val initial = fourthArg as Float?
                        stateFlow.value = initial
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            10 -> {
                val started = firstArg as SharingStarted
                @Suppress("UNCHECKED_CAST")
                val upstream = secondArg as Flow<Float?>
                @Suppress("UNCHECKED_CAST")
                val stateFlow = thirdArg as MutableStateFlow<Float?>
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(stateFlow)
                    return Unit
                }
                if (started === SharingStarted.Lazily) {
                    // first suspends until the first subscriber appears, and collection then never
                    // stops, even when the count falls back to 0.
                    stateFlow.subscriptionCount.first { it > 0 }
                    upstream.collect(stateFlow)
                    return Unit
                }
                // For every other start strategy, subscription counts are turned into commands. A
                // case-9 instance then acts on each command, using the same upstream, state flow
                // and initial value.
                val subscriptions = stateFlow.subscriptionCount
                // distinctUntilChanged drops repeats, so two consecutive start commands do not
                // restart collection.
                val commands = started.command(subscriptions).distinctUntilChanged()
                val onCommand = SuspendBlock(9, null, upstream, stateFlow, fourthArg as Float?)
                // collectLatest cancels the handling of the previous command when a new one
                // arrives, so a stop ends a running collect from an earlier start.
                commands.collectLatest { onCommand(it) }
                Unit
            }
            else -> {
                val node = secondArg as ContentInViewNode
                val tracker = node.bringIntoViewRequests
                val job = (arg as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    // The flag stays set while the work runs and is reset in finally, even on
                    // failure.
                    node.isAnimationRunning = true
                    // Default priority means another scroll on the same scrolling logic with equal
                    // or higher priority, such as user input, cancels this one, which then lands
                    // in the catch below.
                    node.scrollingLogic.scroll(MutatePriority.Default) {
                        val animationState = thirdArg as UpdatableAnimationState
                        // The animation starts at the delta the spec yields and runs to zero; each
                        // frame scrolls by that frame's change, and only while the job is still
                        // active.
                        animationState.value = node.calculateScrollDelta(fourthArg as BringIntoViewSpec)
                        animationState.animateToZero(
                            beforeFrame = { delta -> if (job.isActive) scrollBy(delta) },
                            afterFrame = {},
                        )
                    }
                    // Waiting requests are resumed only when the scroll completes normally; on
                    // failure the finally block cancels them with the kept cause, which is null
                    // for an error other than cancellation.
                    tracker.resumeAndRemoveAll()
                } catch (e: CancellationException) {
                    // The cancellation is kept so the tracker can tell it apart from normal
                    // completion. It is still rethrown.
                    cancellation = e
                    throw e
                } finally {
                    node.isAnimationRunning = false
                    tracker.cancelAndRemoveAll(cancellation)
                    node.trackingFocusedChild = false
                }
                Unit
            }
        }
    }
}
