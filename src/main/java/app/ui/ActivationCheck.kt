package app.ui

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import b2.i3_2
import com.lanlalor.bearing.BearingApplication
import data.Repository
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import link.LinkHandler
import link.LinkRequest

/**
 * One suspend lambda serving several call sites, chosen by caseIndex. The four constructor
 * arguments mean something different in each case, so the casts below must match what each call
 * site passes.
 */
class ActivationCheck(
    private val caseIndex: Int,
    private var firstArg: Any?,
    private val secondArg: Any?,
    private var thirdArg: Any?,
    private var fourthArg: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val query = (thirdArg as i3_2).value as String? ?: return Unit
                val handler = fourthArg as LinkHandler
                val app = secondArg as BearingApplication
                handler.handle(LinkRequest(query))
                // Pending state is cleared only after the link is handled, and never when the
                // query is null.
                app.pendingState.f(null)
                Unit
            }
            1 -> {
                val producer = arg as b2.a2_2
                val app = firstArg as BearingApplication
                val repository = fourthArg as Repository
                val loaded = s7.u_2.v(z7.d_2.c, LoadTask(app, repository, null, 0))
                producer.setValue(loaded)
                Unit
            }
            2 -> {
                val mutableState = thirdArg as b2.i1_2
                val url = secondArg as String
                // Only links that parse, or long verification links, are handled
                if (b6.x_2.b(url) == null &&
                    (!p7.q_2.V(false, url, "https://app.example/verify#c1=") || url.length <= 100)
                ) {
                    return Unit
                }
                s7.u_2.f(400L)
                // The state is cleared before the task starts, so only the callback supplies the
                // next value.
                mutableState.setValue(null)
                val runner = fourthArg as TaskRunner
                val callback = StateCallback(mutableState, 17)
                val app = firstArg as BearingApplication
                runner.execute(AppTask(app, url, 1), callback)
                Unit
            }
            3 -> {
                val scope = arg as s7.s_2
                @Suppress("UNCHECKED_CAST")
                val current = thirdArg as AtomicReference<n2.r_2?>
                @Suppress("UNCHECKED_CAST")
                val factory = secondArg as (s7.s_2) -> Any?
                val entry = n2.r_2(s7.u_2.k(scope.p()), factory(scope))
                // getAndSet publishes this entry before waiting, so any later call waits on this
                // one rather than on an older run.
                val previous = current.getAndSet(entry)
                // Wait for the previous run before starting this one
                if (previous != null) {
                    s7.u_2.d(previous.a)
                }
                try {
                    @Suppress("UNCHECKED_CAST")
                    (fourthArg as suspend (Any?) -> Any?)(entry.b)
                } finally {
                    // Clears the slot only if it still holds this entry, so a newer run that has
                    // already replaced it is not wiped out.
                    current.compareAndSet(entry, null)
                }
            }
            4 -> {
                val scope = arg as m3.p0
                @Suppress("UNCHECKED_CAST")
                s7.u_2.e(
                    b2.k2_2(
                        scope,
                        secondArg as (Any?) -> Any?,
                        thirdArg as s1.b_2,
                        fourthArg as s1.j_2,
                        null,
                        4
                    )
                )
                throw a9.c_2(0)
            }
            5 -> {
                val bounds = thirdArg as Rect
                val captured = s3.c_2.a(
                    firstArg as s3.c_2,
                    secondArg as ScrollCaptureSession,
                    i4.k_2(bounds.left, bounds.top, bounds.right, bounds.bottom)
                ) as i4.k_2
                @Suppress("UNCHECKED_CAST")
                val consumer = fourthArg as Consumer<Any?>
                consumer.accept(u2.d0_2.t(captured))
                Unit
            }
            6 -> {
                val owner = thirdArg as u1.o_2
                val lock = owner.e
                lock.d()
                val classifier: TextClassifier?
                try {
                    val existing = owner.f
                    // A destroyed classifier is never reused; a new one is requested instead.
                    classifier = if (existing != null && !existing.isDestroyed) {
                        existing
                    } else {
                        s7.u_2.w(300L, ClassifierTask(owner, null, 3)) as TextClassifier?
                    }
                } finally {
                    // Released in finally, so a failed lookup never leaves the lock held for the
                    // next caller.
                    lock.f(null)
                }
                @Suppress("UNCHECKED_CAST")
                s7.u_2.w(200L, a1.g_2(classifier, fourthArg as suspend (Any?) -> Any?, null))
            }
            7 -> {
                val animatable = secondArg as v0.c_2
                val target = firstArg
                // Returns when the target equals the current value, so the listener is not called
                // for a move that does nothing.
                if (target == animatable.e.value) return Unit
                val spec = (thirdArg as i3_2).value as v0.j_2
                animatable.c(target, spec)
                @Suppress("UNCHECKED_CAST")
                val listener = (fourthArg as i3_2).value as ((Any?) -> Any?)?
                listener?.invoke(animatable.d())
                Unit
            }
            8 -> {
                val scope = arg as s7.s_2
                val progress = h7.r_2()
                progress.a = 1.0F
                // This loop has no exit; the coroutine only stops by throwing, for example on
                // cancellation.
                while (true) {
                    val frame = f1.u_2(thirdArg as b2.i1_2, fourthArg as v0.d0_2, progress, scope, 3)
                    if (coroutineContext[m3.q1_2.a] != null) {
                        throw ClassCastException()
                    }
                    b2.b_2.q(coroutineContext).h(frame)
                    // Paused: wait until animations are allowed again
                    if (progress.a == 0.0F) {
                        v7.s_2.f(
                            v.c_2(b2.g3_2(androidx.lifecycle.n0_2(23, scope), null)),
                            v0.c0_2(2, null)
                        )
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            9 -> {
                val stateFlow = thirdArg as v7.b0_2
                // Ordinal 0 starts collecting upstream into the state flow, 1 does nothing, and 2
                // resets it to the initial value. Any other ordinal throws.
                when ((arg as v7.u_2).ordinal) {
                    0 -> (secondArg as v7.d_2).B(stateFlow)
                    1 -> {}
                    2 -> {
                        val initial = fourthArg as Float?
                        if ((initial as Any?) === v7.s_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        stateFlow.g(null, initial)
                    }
                    else -> throw a9.c_2(0)
                }
                Unit
            }
            10 -> {
                val started = firstArg as v7.y_2
                val upstream = secondArg as v7.d_2
                val stateFlow = thirdArg as v7.b0_2
                if (started === v7.v_2.a) {
                    upstream.B(stateFlow)
                    return Unit
                }
                if (started === v7.v_2.b) {
                    v7.s_2.f(stateFlow.e(), v7.m_2(2, null))
                    upstream.B(stateFlow)
                    return Unit
                }
                // For every other start strategy, subscription counts are turned into commands. A
                // case-9 instance then acts on each command, using the same upstream, state flow
                // and initial value.
                val subscriptions = stateFlow.e()
                val commands = v7.s_2.d(
                    v7.s_2.d(
                        r.d_2(
                            9,
                            w7.j_2(v7.x_2(started, null), subscriptions, x6.i_2.a, -2, u7.a_2.SUSPEND),
                            b2.i2_2(2, null, 1)
                        )
                    )
                )
                val onCommand = ActivationCheck(9, null, upstream, stateFlow, fourthArg as Float?)
                w7.j_2(v7.i_2(onCommand, null), commands, x6.i_2.a, -2, u7.a_2.SUSPEND)
                    .q(x6.i_2.a, 0, u7.a_2.SUSPEND)
                    .B(w7.n_2.a)
                Unit
            }
            else -> {
                val node = secondArg as z0.g_2
                val tracker = node.t
                val job = s7.u_2.k((arg as s7.s_2).p())
                var cancellation: CancellationException? = null
                try {
                    // The flag stays set while the work runs and is reset in finally, even on
                    // failure.
                    node.z = true
                    node.r.f(
                        x0.t0_2.Default,
                        b2.k2_2(thirdArg as z0.b2_2, node, fourthArg as z0.c_2, job, null, 5)
                    )
                    tracker.b()
                } catch (e: CancellationException) {
                    // The cancellation is kept so the tracker can tell it apart from normal
                    // completion. It is still rethrown.
                    cancellation = e
                    throw e
                } finally {
                    node.z = false
                    tracker.a(cancellation)
                    node.w = false
                }
                Unit
            }
        }
    }
}
