/*
 * Packs many small suspend bodies into one SuspendLambda subclass. Each constructor records a kind
 * code and up to two captured values. invoke copies the task through create and runs invokeSuspend
 * on the copy, and invokeSuspend branches on kind to a body that stores its resume point in label.
 * Most suspending steps go through call, which starts the suspend block with the task itself as
 * continuation, so a suspension later re-enters invokeSuspend at the recorded label. The bodies
 * drive Compose text input, gestures, ripples, scrolling, popups and snackbars, and also image
 * decoding, reverse geocoding and a once-a-minute background refresh.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.bearing.jobs

import android.graphics.ImageDecoder
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnimationSpeed
import androidx.compose.foundation.gestures.AnimationThreshold
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.relocation.bringIntoView
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.material3.SliderState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.InputMethodSession
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.establishTextInputSession
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.window.PopupLayout
import app.evidence.MetadataHelpers
import app.evidence.DownscaleListener
import com.lanlalor.bearing.BearingApplication
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject

/**
 * Several suspend lambdas sharing one class: [kind] selects the body that [invokeSuspend] runs,
 * [first] and [second] hold the values each body works on and [label] is its resume point.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects both the body in invokeSuspend and the copy rule in create. The typed constructors
     * fix it to 14, 3 or 2, and the other constructors take it from the caller. Codes that have no
     * branch of their own fall to the last branch, which joins a job and then resets a press
     * scope.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value. For kind 2 and for kinds 5, 6, 9, 15, 17, 20, 23, 26 and 27, create
     * overwrites it with the receiver passed to invoke. Some bodies also write a scope or job here
     * before suspending, so that the resumed step can read it back.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second captured value, fixed at construction and copied unchanged by create. invokeSuspend
     * reads it once as source.
     */
    @JvmField
    val second: Any?

    @JvmField
    var label: Int = 0

    /**
     * Builds kind 14. The classifier goes to first and the two-argument block to second, and the
     * body later calls that block with the classifier and this task as continuation.
     */
    constructor(classifier: TextClassifier?, block: Function2<Any?, Any?, Any?>?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 14
        first = classifier
        second = block
    }

    /**
     * Builds kind 3. The flag being watched is stored in second and the flag to raise is stored in
     * first, which is the reverse of the parameter order; create relies on this mapping when it
     * copies the task.
     */
    constructor(watched: MutableState<Boolean>?, timedOut: MutableState<Boolean>?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 3
        second = watched
        first = timedOut
    }

    /**
     * Builds kind 2. The size is kept in label, not in a field, so for this kind label carries the
     * size and never serves as a resume point. create passes it on to the copy.
     */
    constructor(file: File, size: Int, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        second = file
        label = size
    }

    /**
     * General constructor for kinds whose two captured values are both known up front. create uses
     * it for every kind without a specific copy rule.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Constructor for kinds whose first value comes later. first stays null here until create sets
     * it from the invoke receiver.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    /**
     * The receiver becomes the copy's first value for the kinds that create lists, and completion
     * becomes the copy's completion.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // Each invocation runs on a fresh copy made by create, so the label and fields of this
        // instance are never advanced by a run.
        val task = create(receiver, completion as Continuation<*>) as SuspendTask
        return when (kind) {
            // These bodies never complete normally.
            6, 8, 10, 11, 12 -> {
                // The body still runs at once on the copy. Whatever value it returns is not passed
                // on, and the caller sees COROUTINE_SUSPENDED either way.
                task.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Rebuilds a task of the same kind around the given completion. Kinds 3 and 14 go through
     * their typed constructors, kind 2 carries its size from label, the receiver-taking kinds get
     * value in first, and the rest copy both fields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        return when (kind) {
            2 -> SuspendTask(second as File, label, completion).also { it.first = value }
            3 -> SuspendTask(second as MutableState<Boolean>?, first as MutableState<Boolean>?, completion)
            14 -> SuspendTask(first as TextClassifier?, second as Function2<Any?, Any?, Any?>?, completion)
            // For these kinds the invoke receiver replaces first, and this instance's first is not
            // carried over.
            5, 6, 9, 15, 17, 20, 23, 26, 27 -> SuspendTask(second, completion, kind).also { it.first = value }
            else -> SuspendTask(first, second, completion, kind)
        } as Continuation<Unit>
    }

    // Runs a suspend call with this task as its continuation: the call's value, or
    // COROUTINE_SUSPENDED when it suspended and will resume this task.
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Enters or resumes the body chosen by kind. A label of 0 means a fresh start. On a later
     * entry, input carries the result of the suspended call, and getOrThrow rethrows its failure
     * into the body. A label outside the range a body uses raises IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(input: Result<Any?>): Any? {
        val context = this.context
        val done: Any = Unit
        val suspended = COROUTINE_SUSPENDED
        // source is always second, read once before the branch.
        val source = second
        when (kind) {
            // Tracks press state. It collects the interactions of the InteractionSource in first
            // and sets the optional MutableState in second to whether any press is still
            // outstanding.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    // Holds the outstanding presses. A Release or Cancel removes the Press it
                    // refers to, so Press A, Press B, Release A leaves one entry and the state
                    // stays true until B is released or cancelled.
                    val list = ArrayList<Any?>()
                    val flow = (first as InteractionSource).interactions
                    val pressed = source as MutableState<Boolean>?
                    val collector = FlowCollector<Interaction> { interaction ->
                        when (interaction) {
                            is PressInteraction.Press -> list.add(interaction)
                            is PressInteraction.Release -> list.remove(interaction.press)
                            is PressInteraction.Cancel -> list.remove(interaction.press)
                        }
                        // Written after every interaction, including types that leave the list
                        // unchanged.
                        pressed?.value = list.isNotEmpty()
                    }
                    // label is set before the call, so a resume takes the state-1 path, which only
                    // checks input and then finishes.
                    label = 1
                    if (call { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Copies each value of the flow in first into the ProduceStateScope in second, so the
            // produced state ends up holding the latest emission. The body finishes when the flow
            // completes.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val flow = first as Flow<Any?>
                    // The producer may be null, in which case values are collected and dropped.
                    val producer = source as ProduceStateScope<Any?>?
                    val collector = FlowCollector<Any?> { producer?.value = it }
                    label = 1
                    if (call { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Decodes the file into a bitmap through ImageDecoder, with DownscaleListener built
            // from the size held in label. Any error from createSource or decodeBitmap yields null
            // instead of an exception.
            2 -> {
                // Kind 2 never suspends, so label is not checked as a state; input still rethrows
                // any failure passed in.
                input.getOrThrow()
                val file = source as File
                val size = label
                return runCatching {
                    val imageSource = ImageDecoder.createSource(file)
                    ImageDecoder.decodeBitmap(imageSource, DownscaleListener(size))
                }.getOrNull()
            }
            // Timeout watch. It waits 20000 ms, then raises the flag in first only if the flag in
            // second is still false.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    label = 1
                    if (call { delay(20000L) } === suspended) {
                        return suspended
                    }
                }
                // Read after the wait, so setting the watched flag during the 20 seconds prevents
                // the timeout flag from being raised.
                if (!(source as MutableState<Boolean>).value) {
                    (first as MutableState<Boolean>).value = true
                }
                return done
            }
            // Asks the node in first to bring itself into view, using the optional rectangle
            // supplier in second. The body finishes when bringIntoView returns.
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val node = first as DelegatableNode
                    val handler = source as (() -> Rect?)?
                    label = 1
                    if (call { node.bringIntoView(handler) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Runs tap detection on the PointerInputScope that create took from the invoke
            // receiver. The body finishes when detectTapGestures returns.
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val pointerScope = first as PointerInputScope
                    // The selection manager's tap lambda; the stand-in needs no behaviour here.
                    val onTap: (Offset) -> Unit = { }
                    label = 1
                    if (call { pointerScope.detectTapGestures(onTap = onTap) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Starts platform text input on the service of the session owner in second, then waits
            // until cancelled. On cancellation it disposes the optional session from first and
            // then stops input, in that order.
            6 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val session = first as InputMethodSession?
                    val owner = source as AndroidPlatformTextInputSession
                    first = session
                    label = 1
                    val result = call {
                        // The continuation is never resumed here, so this call stays suspended
                        // until the job is cancelled.
                        suspendCancellableCoroutine<Nothing> { continuation ->
                            val handle = owner.textInputService
                            handle.startInput()
                            continuation.invokeOnCancellation {
                                session?.dispose()
                                handle.stopInput()
                            }
                        }
                    }
                    if (result === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            // Waits until the Recomposer in first reaches ShutDown, then clears the view's
            // compositionContext if it still points at that recomposer.
            7 -> {
                val recomposer = first as Recomposer
                val view = source as View
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    input.getOrThrow()
                }
                try {
                    if (state != 0) {
                        input.getOrThrow()
                    } else {
                        label = 1
                        // first suspends until currentState emits ShutDown. If the state is
                        // already ShutDown, it returns at once and the cleanup below runs without
                        // any suspension.
                        if (call { recomposer.currentState.first { it == Recomposer.State.ShutDown } } === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only while view.compositionContext is still this recomposer, so
                    // a newer one set on the view is left alone. This runs on failure as well as
                    // on normal finish.
                    if (view.compositionContext === recomposer) {
                        view.compositionContext = null
                    }
                    throw e
                }
                if (view.compositionContext === recomposer) {
                    view.compositionContext = null
                }
                return done
            }
            // Calls startStylusHandwriting on the manager in second for each Unit emitted by the
            // shared flow in first. Collecting a SharedFlow does not complete, so the body ends
            // only through cancellation.
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val flow: Flow<Unit> = first as SharedFlow<Unit>
                    val inputMethodManager = source as ComposeInputMethodManager
                    val collector = FlowCollector<Unit> { inputMethodManager.startStylusHandwriting() }
                    label = 1
                    if (call { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            // Keeps a popup in place. Once per frame while the receiver scope is active, it
            // compares the popup's stored locationOnScreen with composeView's current screen
            // location and calls updatePosition when they differ.
            9 -> {
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resume path: first finishes the check for the frame that was pending, then
                    // enters the loop again.
                    scope = first as CoroutineScope
                    input.getOrThrow()
                    val popup = source as PopupLayout
                    val location = popup.locationOnScreen
                    val x = location[0]
                    val y = location[1]
                    // getLocationOnScreen writes into the same array, so x and y are copied before
                    // the call. For example, a stored (10, 40) against a current (10, 52) differs
                    // in y and triggers updatePosition.
                    popup.composeView.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        popup.updatePosition()
                    }
                } else {
                    input.getOrThrow()
                    scope = first as CoroutineScope
                }
                // The body returns Unit as soon as the scope is no longer active at the top of the
                // loop.
                while (scope.isActive) {
                    val frame: (Long) -> Unit = { }
                    // The scope is saved in first so the resume path can restore it after the
                    // frame wait.
                    first = scope
                    label = 1
                    if (context[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    // Waits for the next frame of the context's frame clock. The callback ignores
                    // the frame time.
                    if (call { context.monotonicFrameClock.withFrameNanos(frame) } === suspended) {
                        return suspended
                    }
                    // Call updatePosition() again whenever the on-screen location of composeView
                    // has changed.
                    val popup = source as PopupLayout
                    val location = popup.locationOnScreen
                    val x = location[0]
                    val y = location[1]
                    popup.composeView.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                return done
            }
            // Waits one frame, then collects the adapter's stylus handwriting trigger and calls
            // startStylusHandwriting on the manager in second for each emission. Label 1 resumes
            // after the frame, and label 2 resumes after collect, which cannot complete normally.
            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        input.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val frameCallback: (Long) -> Unit = { }
                    label = 1
                    if (call { context.monotonicFrameClock.withFrameNanos(frameCallback) } === suspended) {
                        return suspended
                    }
                }
                // Runs only after one frame has passed. The shared flow in adapter.backingStylusHandwritingTrigger is created on
                // first use and stored, so later runs collect the same one.
                val adapter = first as AndroidLegacyPlatformTextInputServiceAdapter
                var flow = adapter.backingStylusHandwritingTrigger
                if (flow == null) {
                    // No replay, a buffer of one, and DROP_LATEST: while one trigger is still
                    // buffered for a slow collector, further triggers are dropped and the emitter
                    // never suspends.
                    flow = MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST)
                    adapter.backingStylusHandwritingTrigger = flow
                }
                val inputMethodManager = source as InputMethodManager
                val collector = FlowCollector<Unit> { inputMethodManager.startStylusHandwriting() }
                label = 2
                val sharedFlow = flow
                // The result of call is returned directly, so a suspended collect reports
                // COROUTINE_SUSPENDED.
                return call { sharedFlow.collect(collector) }
            }
            // Drives the cursor blink in second through labels 0 to 4. Label 1 resumes after
            // cancelling the previous job, 2 while waiting with animation off, 3 after a visible
            // 500 ms wait, and 4 after a hidden one.
            11 -> {
                val blink = source as CursorAnimationState
                val state = label
                if (state < 0 || state > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    input.getOrThrow()
                    val job = first as Job?
                    if (job != null) {
                        label = 1
                        // The previous blink job is fully finished before alpha is touched here,
                        // so its writes to cursorAlpha are over before this body starts writing.
                        if (call { job.cancelAndJoin() } === suspended) {
                            return suspended
                        }
                    }
                } else if (state == 1) {
                    input.getOrThrow()
                }
                try {
                    when (state) {
                        // The value is set to 1 once the optional job has finished. When
                        // blink.animate is false, the body stays at 1 and never blinks.
                        0, 1 -> {
                            blink.cursorAlpha = 1.0f
                            if (!blink.animate) {
                                label = 2
                                call { awaitCancellation() }
                                return suspended
                            }
                        }
                        2 -> {
                            input.getOrThrow()
                            throw KotlinNothingValueException()
                        }
                        3 -> input.getOrThrow()
                        else -> {
                            input.getOrThrow()
                            blink.cursorAlpha = 1.0f
                        }
                    }
                    // Resuming at label 3 skips this wait, because that wait has just ended.
                    if (state != 3) {
                        label = 3
                        if (call { delay(500L) } === suspended) {
                            return suspended
                        }
                    }
                    // Alternate between 0 and 1 every 500 ms.
                    do {
                        blink.cursorAlpha = 0.0f
                        label = 4
                        if (call { delay(500L) } === suspended) {
                            return suspended
                        }
                        blink.cursorAlpha = 1.0f
                        label = 3
                    } while (call { delay(500L) } !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // Cancellation arrives here as an exception, so a stopped blink leaves the
                    // cursor at alpha 0 before the exception is rethrown.
                    blink.cursorAlpha = 0.0f
                    throw e
                }
            }
            // Opens a text input session on the node in first, using the session block in second.
            // The block returns Nothing, so the body leaves only by suspension or an exception,
            // and the result of call is not inspected.
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                    throw KotlinNothingValueException()
                }
                input.getOrThrow()
                val node = first as PlatformTextInputModifierNode
                val scope = source as suspend PlatformTextInputSessionScope.() -> Nothing
                label = 1
                call { node.establishTextInputSession(scope) }
                return suspended
            }
            // Ends a scroll capture session. It scrolls back by the tracked amount, then notifies
            // the callback's listener and runs the Runnable in second, in that order.
            13 -> {
                val callback = first as ComposeScrollCaptureCallback
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val scrollTracker = callback.scrollTracker
                    label = 1
                    // The current scrollAmount is negated and passed to scrollBy, so a value of 120
                    // gives -120.
                    if (call { scrollTracker.scrollBy(0.0f - scrollTracker.scrollAmount) } === suspended) {
                        return suspended
                    }
                }
                // Runs only after the reverse scroll has returned, so both notifications follow
                // it.
                callback.listener.onSessionEnded()
                (source as Runnable).run()
                return done
            }
            // Passes the classifier in first, with this task as continuation, to the block in
            // second. A null classifier yields null without calling the block.
            14 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                    return input.getOrThrow()
                }
                input.getOrThrow()
                val classifier = first as TextClassifier? ?: return null
                label = 1
                // The block's return value passes straight through: a value completes the body,
                // and COROUTINE_SUSPENDED means the block will resume this task, which then
                // returns the value from label 1.
                return (source as Function2<Any?, Any?, Any?>).invoke(classifier, this)
            }
            // Periodic refresh. While the receiver scope stays active, it waits 60000 ms between
            // checks of the application's busy flag and starts a background task when the flag is
            // true. The first check comes only after the first full minute.
            15 -> {
                val application = source as BearingApplication
                val scope = first as CoroutineScope
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    // A scope that is already inactive at the start ends the body before any wait.
                    if (!scope.isActive) {
                        return done
                    }
                    first = scope
                    label = 1
                    if (call { delay(60000L) } === suspended) {
                        return suspended
                    }
                }
                // Once a minute while the scope is active.
                do {
                    // When busyState is false, the tick passes without a refresh, but the loop
                    // keeps running.
                    if (application.busyState.value) {
                        application.startBackgroundTask()
                    }
                    // Activity is checked after each tick's work, so the loop stops before
                    // scheduling another delay once the scope is inactive.
                    if (!scope.isActive) {
                        return done
                    }
                    first = scope
                    label = 1
                } while (call { delay(60000L) } !== suspended)
                return suspended
            }
            // Reverse geocodes the latitude and longitude read from the JsonObject in second,
            // using the application in first as context. The body returns the resulting address
            // list.
            16 -> {
                val json = source as JsonObject
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return input.getOrThrow()
                }
                input.getOrThrow()
                val application = first as BearingApplication
                // If getDouble returns null for either key, the !! throws NullPointerException
                // before any lookup starts.
                val latitude: Double = MetadataHelpers.getDouble(json, "latitude")!!
                val longitude: Double = MetadataHelpers.getDouble(json, "longitude")!!
                label = 1
                return call {
                    suspendCancellableCoroutine<List<Address>> { continuation ->
                        // At most one address is asked for, in Locale.US. The callback resumes the
                        // continuation (with no addresses on error), and the resume path returns
                        // that value unchanged.
                        Geocoder(application, Locale.US).getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                continuation.resume(addresses)
                            }

                            override fun onError(errorMessage: String?) {
                                // An error completes the lookup with an empty list, so the body
                                // returns an empty list instead of failing.
                                continuation.resume(emptyList())
                            }
                        })
                    }
                }
            }
            // Emits the invoke receiver, held in first, to the FlowCollector in second. The body
            // finishes once emit returns.
            17 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val value = first
                    val collector = source as FlowCollector<Any?>
                    label = 1
                    if (call { collector.emit(value) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Emits the Interaction in second into the MutableInteractionSource in first. emit may
            // suspend, and the body finishes once it returns.
            18 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val interactions = first as MutableInteractionSource
                    val interaction = source as Interaction
                    label = 1
                    if (call { interactions.emit(interaction) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Same steps as kind 18: the Interaction in second is emitted into the source in
            // first, and the body then finishes with Unit.
            19 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val interactions = first as MutableInteractionSource
                    val interaction = source as Interaction
                    label = 1
                    if (call { interactions.emit(interaction) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Collects the interactions of the ripple node's interaction source and hands each one
            // to the collector below. The body finishes only if that flow completes.
            20 -> {
                val host = source as RippleNode
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val scope = first as CoroutineScope?
                    val flow = host.interactionSource.interactions
                    // The ripple's interaction handler; the stand-in needs no behaviour here.
                    val collector = FlowCollector<Interaction> { }
                    label = 1
                    if (call { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Animates the state layer's animatedAlpha to 0 with the spec in second. The body
            // finishes when animateTo returns.
            21 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val animatable = (first as StateLayer).animatedAlpha
                    val targetValue = 0.0f
                    val spec = source as AnimationSpec<Float>
                    label = 1
                    if (call { animatable.animateTo(targetValue, spec) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Collects the interactions of the MutableInteractionSource in first. The collect
            // result is returned directly, and a resume at label 1 finishes with Unit.
            22 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                    return done
                }
                input.getOrThrow()
                val events = (first as MutableInteractionSource).interactions
                // The interaction collector; the stand-in needs no behaviour here.
                val collector = FlowCollector<Interaction> { }
                label = 1
                return call { events.collect(collector) }
            }
            // Tap handling for a slider. A press is passed to onPress, and a completed tap
            // dispatches a raw delta of zero before calling gestureEndAction.
            23 -> {
                val slider = source as SliderState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val pointerScope = first as PointerInputScope
                    val onPress: suspend PressGestureScope.(Offset) -> Unit = { slider.onPress(it) }
                    val onTap: (Offset) -> Unit = {
                        slider.dispatchRawDelta(0f)
                        slider.gestureEndAction()
                    }
                    label = 1
                    if (call { pointerScope.detectTapGestures(onPress = onPress, onTap = onTap) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Runs the drag block in second on the slider's dragScope under its scrollMutex with
            // UserInput priority. isDragging is set to true before the drag starts.
            24 -> {
                val slider = first as SliderState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    slider.isDragging = true
                    val mutator = slider.scrollMutex
                    val target = slider.dragScope
                    val block = source as suspend DragScope.() -> Unit
                    label = 1
                    // coroutineScope wraps mutateWith, so this step returns only after the drag
                    // and any children it starts have finished.
                    if (call { coroutineScope { mutator.mutateWith(target, MutatePriority.UserInput, block) } } === suspended) {
                        return suspended
                    }
                }
                // Reached only when the drag returns normally; an exception from it leaves the
                // body before this line.
                slider.isDragging = false
                return done
            }
            // Auto-dismiss for a snackbar. For a present entry it waits a timeout and then
            // dismisses the entry; a null entry finishes at once.
            25 -> {
                val entry = first as SnackbarData?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    if (entry == null) {
                        return done
                    }
                    val accessibility = source as AccessibilityManager?
                    var timeout = Long.MAX_VALUE
                    // The duration's ordinal is a constant 0 here.
                    val duration = when (0) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (accessibility != null) {
                        // calculateRecommendedTimeoutMillis takes the duration as an Int number of
                        // milliseconds, so only durations below Int.MAX_VALUE are passed to it.
                        // For example, 4000 may come back longer under the accessibility settings.
                        if (duration < 2147483647L) {
                            val recommended = accessibility.calculateRecommendedTimeoutMillis(duration.toInt().toLong(), containsIcons = true, containsText = true)
                            // A result of Int.MAX_VALUE is ignored, and timeout keeps its starting
                            // value of Long.MAX_VALUE.
                            if (recommended != Int.MAX_VALUE.toLong()) {
                                timeout = recommended
                            }
                        } else {
                            timeout = duration
                        }
                    } else {
                        timeout = duration
                    }
                    label = 1
                    // A timeout of Long.MAX_VALUE makes delay wait until cancellation, so the
                    // dismiss below is never reached in that case.
                    if (call { delay(timeout) } === suspended) {
                        return suspended
                    }
                }
                // Dismissed is sent only when the entry's continuation is still active at the end of
                // the wait.
                entry!!.dismiss()
                return done
            }
            // Reads one mouse wheel event from the channel in second while a child job, launched
            // in the receiver scope, keeps requesting frames. The child job is cancelled whether
            // the receive succeeds or fails.
            26 -> {
                val state = label
                val job: Job
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = first as Job
                } else {
                    input.getOrThrow()
                    // Loops on withFrameNanos while it is active, so frames keep being requested
                    // while the receive waits.
                    job = (first as CoroutineScope).launch {
                        while (coroutineContext.isActive) {
                            withFrameNanos { }
                        }
                    }
                }
                val event = try {
                    val value = if (state != 0) {
                        input.getOrThrow()
                    } else {
                        val channel: ReceiveChannel<Any?> = source as ReceiveChannel<Any?>
                        // The job is saved in first so that a resumed run can cancel it.
                        first = job
                        label = 1
                        val received = call { channel.receive() }
                        if (received === suspended) {
                            return suspended
                        }
                        received
                    }
                    value as MouseWheelScrollingLogic.MouseWheelScrollDelta?
                } catch (e: Throwable) {
                    job.cancel(null)
                    throw e
                }
                job.cancel(null)
                // The result is the one received value as MouseWheelScrollDelta?, which may be null.
                return event
            }
            // Mouse wheel loop. It receives each event from the logic's channel and dispatches it
            // to scrollingLogic, with the animation threshold and speed converted to pixels, until
            // the receiver scope is inactive. receivingMouseWheelEventsJob is cleared however the
            // loop ends.
            27 -> {
                val scroller = source as MouseWheelScrollingLogic
                val state = label
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    input.getOrThrow()
                }
                val scope = first as CoroutineScope
                try {
                    if (state != 0) {
                        input.getOrThrow()
                    }
                    var received: Any? = input.getOrThrow()
                    // Resuming at label 1 means an event has just arrived in input, so the first
                    // pass skips receive. Resuming at label 2 means a dispatch has just finished,
                    // so the next pass receives again.
                    var awaiting = state != 1
                    while (true) {
                        if (awaiting) {
                            if (!scope.coroutineContext.isActive) {
                                break
                            }
                            val channel = scroller.channel
                            first = scope
                            label = 1
                            received = call { channel.receive() }
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        awaiting = true
                        val event = received as MouseWheelScrollingLogic.MouseWheelScrollDelta
                        // Both values are converted through the scroller's density for every
                        // event, so a density change applies from the next event onward.
                        val low = with(scroller.density) { AnimationThreshold.toPx() }
                        val high = with(scroller.density) { AnimationSpeed.toPx() }
                        val target = scroller.scrollingLogic
                        first = scope
                        label = 2
                        // Label 2 marks a suspended dispatch. After it resumes, the loop goes back
                        // to receiving.
                        if (call { with(scroller) { target.dispatchMouseWheelScroll(event, low, high) } } === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    scroller.receivingMouseWheelEventsJob = null
                    throw e
                }
                scroller.receivingMouseWheelEventsJob = null
                return done
            }
            // Runs the scroll block in second on the ScrollableState in first with UserInput
            // priority. The body finishes when scroll returns.
            28 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val scrollable = first as ScrollableState
                    val block = source as suspend ScrollScope.() -> Unit
                    label = 1
                    if (call { scrollable.scroll(MutatePriority.UserInput, block) } === suspended) {
                        return suspended
                    }
                }
                return done
            }
            else -> {
                // Fallback for every other kind. It waits for the Job in first to finish, then
                // calls reset on the press gesture scope in second.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        input.getOrThrow()
                        return done
                    }
                    input.getOrThrow()
                } else {
                    input.getOrThrow()
                    val job = first as Job
                    label = 1
                    if (call { job.join() } === suspended) {
                        return suspended
                    }
                }
                // Runs only after the job in first has finished. Resuming at label 2 means the
                // wait on reset has finished too.
                val pending = source as PressGestureScopeImpl
                label = 2
                // If reset returns without suspending, the body finishes right away with Unit.
                if (call { pending.reset() } !== suspended) {
                    return done
                }
                return suspended
            }
        }
    }
}
