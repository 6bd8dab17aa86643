package app.bearing.jobs

import app.bearing.jobs.f_2
import app.bearing.jobs.h_2
import app.bearing.jobs.i_2
import app.bearing.jobs.k_2
import app.bearing.jobs.l_2
import android.graphics.ImageDecoder
import android.location.Geocoder
import android.view.View
import android.view.textclassifier.TextClassifier
import b2.a2_2
import b2.f1_2
import b2.f3_2
import b2.i1_2
import b2.i2_2
import b2.j2_2
import b2.n2_2
import app.ui.e0_2
import com.lanlalor.bearing.BearingApplication
import com.lanlalor.bearing.R
import app.input.b0_2
import app.input.z_2
import geocode.AddressCallback
import image.HeaderDecodedListener
import java.io.File
import java.util.Locale
import location.JsonValues
import location.LocationPayload
import m3.o2_2
import m3.p0
import m3.q1_2
import m3.r1_2
import m3.r2_2
import m3.t1_2
import m3.y1_2
import m4.v_2
import r.w
import s7.s_2
import s7.u_2
import t6.x_2
import u1.r0_2
import u7.q_2
import x0.q0_2
import x0.t0_2
import x0.w0_2
import y1.c4_2
import y1.f4
import y1.j4_2
import y1.u4
import y1.y3_2
import z0.l0_2
import z0.m0_2
import z0.o1_2
import z0.v0_2
import z0.z1_2

/**
 * Several suspend lambdas sharing one class: [kind] selects the body that [o] runs,
 * [first] and [second] hold the values each body works on and [label] is its resume point.
 */
class SuspendTask : z6.i_2, g7.e_2 {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    @JvmField
    var label: Int = 0

    constructor(classifier: TextClassifier?, block: g7.e_2?, completion: x6.c_2?) : super(2, completion) {
        kind = 14
        first = classifier
        second = block
    }

    constructor(watched: i1_2?, timedOut: i1_2?, completion: x6.c_2?) : super(2, completion) {
        kind = 3
        second = watched
        first = timedOut
    }

    constructor(file: File, size: Int, completion: x6.c_2?) : super(2, completion) {
        kind = 2
        second = file
        // For kind 2 the label holds the decode size, not a resume state. Body 2 never suspends,
        // so it reads the label once as the size and never checks it as a state.
        label = size
    }

    constructor(first: Any?, second: Any?, completion: x6.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(second: Any?, completion: x6.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    override fun j(receiver: Any?, completion: Any?): Any? {
        // Each invocation runs on a fresh copy made by l, so the label and fields of this instance
        // are never advanced by a run.
        val task = l(receiver, completion as x6.c_2?) as SuspendTask
        return when (kind) {
            // These bodies never complete normally.
            6, 8, 10, 11, 12 -> {
                task.o(x_2.a)
                y6.a_2.COROUTINE_SUSPENDED
            }
            else -> task.o(x_2.a)
        }
    }

    override fun l(value: Any?, completion: x6.c_2?): x6.c_2 {
        return when (kind) {
            // The size travels in the label, so the copy starts with the label set to the size,
            // not 0. Body 2 relies on this and never checks the label as a state.
            2 -> SuspendTask(second as File, label, completion).also { it.first = value }
            // Argument order mirrors the kind 3 constructor: the value in second is passed as
            // watched and the value in first as timedOut. Swapping them would make body 3 test and
            // set the wrong holder.
            3 -> SuspendTask(second as i1_2?, first as i1_2?, completion)
            14 -> SuspendTask(first as TextClassifier?, second as g7.e_2?, completion)
            // Only these kinds take the invocation receiver as first. The others keep the first
            // given at construction, and for them the receiver is ignored.
            6, 9, 15, 17, 20, 23, 26, 27 -> SuspendTask(second, completion, kind).also { it.first = value }
            else -> SuspendTask(first, second, completion, kind)
        }
    }

    override fun o(input: Any?): Any? {
        val context = b
        val done: Any = x_2.a
        val suspended = y6.a_2.COROUTINE_SUSPENDED
        val source = second
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val list = ArrayList<Any?>()
                    val flow = (first as k_2).a()
                    // A new list is made on every run, so values collected by earlier runs are
                    // never shared.
                    val collector = f_2(0, list, source as i1_2?)
                    label = 1
                    if (flow.B(collector, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val flow = first as v7.d_2
                    val collector = f3_2(source as a2_2?, 1)
                    label = 1
                    if (flow.B(collector, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            2 -> {
                t6.a_2.e(input)
                val file = source as File
                val size = label
                // runCatching turns any failure from createSource or decodeBitmap,
                // CancellationException included, into a null result.
                return runCatching {
                    val imageSource = ImageDecoder.createSource(file)
                    ImageDecoder.decodeBitmap(imageSource, HeaderDecodedListener(size))
                }.getOrNull()
            }
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    label = 1
                    if (u_2.f(20000L, this) === suspended) {
                        return suspended
                    }
                }
                // After 20000 ms (20 s), timedOut is set only if watched still holds false. If
                // watched became true in the meantime, nothing is written.
                if (!((source as i1_2).value as Boolean)) {
                    (first as i1_2).value = true
                }
                return done
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val node = first as g1.f_2?
                    val handler = source as b2.o_2?
                    label = 1
                    if (d3.c_2.L(node, handler, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            5 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val pointerScope = first as z_2?
                    val onTap = j1.o_2(source as r0_2?, 1)
                    label = 1
                    if (z1_2.d(pointerScope, null, onTap, this, 7) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            6 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val session = first as r1_2?
                    val owner = source as p0
                    first = session
                    label = 1
                    val continuation = s7.g_2(1, a9.b_2.E(this))
                    continuation.r()
                    val handle = owner.b
                    val pending = handle.a
                    pending.b()
                    handle.b.set(b4.e0_2(handle, pending))
                    continuation.u(b0_2(6, session, owner))
                    if (continuation.q() === suspended) {
                        return suspended
                    }
                }
                // Resuming after the continuation always ends in this throw, so the body never
                // returns normally.
                throw a9.c_2(0)
            }
            7 -> {
                val recomposer = first as n2_2
                val view = source as View
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    t6.a_2.e(input)
                }
                try {
                    if (state != 0) {
                        t6.a_2.e(input)
                    } else {
                        label = 1
                        if (v7.s_2.f(recomposer.t, i2_2(2, null, 0), this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only while r2_2.b(view) still returns this recomposer, so
                    // a newer one set on the view is left alone. This runs on failure as well as
                    // on normal finish.
                    if (r2_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (r2_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return done
            }
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val flow: v7.d_2 = first as v7.z_2
                    val collector = o2_2(0, source as t1_2?)
                    label = 1
                    if (flow.B(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Collection is not expected to end, and reaching here throws.
                throw a9.c_2(0)
            }
            9 -> {
                val state = label
                val scope: s_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = first as s_2
                    t6.a_2.e(input)
                    val popup = source as v_2
                    val location = popup.D
                    // The location array is overwritten in place by getLocationOnScreen, so the
                    // old coordinates are copied out first. The same check runs here because the
                    // suspension happened after the previous read.
                    val x = location[0]
                    val y = location[1]
                    popup.m.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        popup.k()
                    }
                } else {
                    t6.a_2.e(input)
                    scope = first as s_2
                }
                while (u_2.o(scope)) {
                    val frame = m4.c_2.d
                    first = scope
                    label = 1
                    // This check runs before every frame wait.
                    if (context.l(q1_2.a) != null) {
                        throw ClassCastException()
                    }
                    if (b2.b_2.q(context).h(frame, this) === suspended) {
                        return suspended
                    }
                    // Call k() again whenever the on-screen location of m has changed.
                    val popup = source as v_2
                    val location = popup.D
                    val x = location[0]
                    val y = location[1]
                    popup.m.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.k()
                }
                return done
            }
            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        t6.a_2.e(input)
                        throw a9.c_2(0)
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val frameCallback = q0_2(0)
                    label = 1
                    if (b2.b_2.q(context).h(f1_2(frameCallback, 0), this) === suspended) {
                        return suspended
                    }
                }
                // Runs only after one frame has passed. The shared flow in holder.d is created on
                // first use and stored, so later runs collect the same one.
                val holder = first as s1.b_2
                var flow = holder.d
                if (flow == null) {
                    flow = v7.s_2.a(2, u7.a_2.DROP_LATEST)
                    holder.d = flow
                }
                val collector = o2_2(1, source as s1.i_2?)
                // The label is set to 2 before collecting. The collection is not expected to end,
                // and resuming at 2 throws.
                label = 2
                v7.r_2.i(flow, collector, this)
                return suspended
            }
            11 -> {
                val blink = source as s1.f_2
                val state = label
                if (state < 0 || state > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    t6.a_2.e(input)
                    val job = first as s7.r0_2?
                    if (job != null) {
                        label = 1
                        if (u_2.d(job, this) === suspended) {
                            return suspended
                        }
                    }
                } else if (state == 1) {
                    t6.a_2.e(input)
                }
                try {
                    when (state) {
                        // The value is set to 1 once the optional job has finished. When blink.a
                        // is false, the body stays at 1 and never blinks.
                        0, 1 -> {
                            blink.c.h(1.0f)
                            if (!blink.a) {
                                label = 2
                                u_2.b(this)
                                return suspended
                            }
                        }
                        2 -> {
                            // Label 2 is set only just before the endless suspension above, so
                            // resuming there always ends in a throw.
                            t6.a_2.e(input)
                            throw a9.c_2(0)
                        }
                        3 -> t6.a_2.e(input)
                        else -> {
                            // Resuming after a 0-phase wait (label 4) restores 1, then waits again
                            // before the loop sets 0.
                            t6.a_2.e(input)
                            blink.c.h(1.0f)
                        }
                    }
                    if (state != 3) {
                        label = 3
                        if (u_2.f(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Alternate between 0 and 1 every 500 ms.
                    do {
                        blink.c.h(0.0f)
                        label = 4
                        if (u_2.f(500L, this) === suspended) {
                            return suspended
                        }
                        blink.c.h(1.0f)
                        label = 3
                    } while (u_2.f(500L, this) !== suspended)
                    // Reached only when the 500 ms delay in the loop condition suspends. Resuming
                    // there lands on label 3, which goes straight back to setting 0.
                    return suspended
                } catch (e: Throwable) {
                    blink.c.h(0.0f)
                    throw e
                }
            }
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                    throw a9.c_2(0)
                }
                t6.a_2.e(input)
                val holder = first as s1.j_2?
                val scope = source as e0_2?
                label = 1
                y1_2.a(holder, scope, this)
                return suspended
            }
            13 -> {
                val sheet = first as s3.c_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val offset = sheet.f
                    label = 1
                    // The current b is negated and passed to offset.b, so a value of 120 gives
                    // -120.
                    if (offset.b(0.0f - offset.b, this) === suspended) {
                        return suspended
                    }
                }
                (sheet.c.b as b2.r1_2).value = false
                (source as Runnable).run()
                return done
            }
            14 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                    // The value passed on resume is returned as the block's result.
                    return input
                }
                t6.a_2.e(input)
                // With a null classifier, null is returned and the block is never run.
                val classifier = first as TextClassifier? ?: return null
                label = 1
                return (source as g7.e_2).j(classifier, this)
            }
            15 -> {
                val application = source as BearingApplication
                val scope = first as s_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    // Checks that the scope is active before each 60000 ms (one minute) wait. The
                    // first refresh therefore comes a minute after the start, not at once.
                    if (!u_2.o(scope)) {
                        return done
                    }
                    first = scope
                    label = 1
                    if (u_2.f(60000L, this) === suspended) {
                        return suspended
                    }
                }
                // Once a minute while the scope is active.
                do {
                    // When autoRefresh is false, the tick passes without a refresh, but the loop
                    // keeps running.
                    if (application.autoRefresh.value as Boolean) {
                        application.refresh()
                    }
                    if (!u_2.o(scope)) {
                        return done
                    }
                    first = scope
                    label = 1
                } while (u_2.f(60000L, this) !== suspended)
                return suspended
            }
            16 -> {
                val json = (source as LocationPayload).json
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                    return input
                }
                t6.a_2.e(input)
                val application = first as BearingApplication
                // The !! throws a NullPointerException when latitude or longitude is missing from
                // the JSON, before the Geocoder is created.
                val latitude: Double = JsonValues.getDouble(json, "latitude")!!
                val longitude: Double = JsonValues.getDouble(json, "longitude")!!
                label = 1
                val continuation = s7.g_2(1, a9.b_2.E(this))
                continuation.r()
                // At most one address is asked for, in Locale.US. The callback resumes the
                // continuation, and the resume path returns that value unchanged.
                Geocoder(application, Locale.US).getFromLocation(latitude, longitude, 1, AddressCallback(continuation))
                return continuation.q()
            }
            17 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val value = first
                    val collector = source as v7.e_2
                    label = 1
                    if (collector.h(value, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            18 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val interactions = first as l_2
                    val interaction = source as h_2?
                    label = 1
                    if (interactions.b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            19 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val interactions = first as l_2
                    val interaction = source as i_2?
                    label = 1
                    if (interactions.b(interaction, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            20 -> {
                val host = source as x1.b_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val scope = first as s_2?
                    val flow = host.q.a()
                    val collector = f_2(5, host, scope)
                    label = 1
                    if (flow.B(collector, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            21 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val animatable = (first as e1.o_2).c as v0.c_2
                    val targetValue: Any = 0.0f
                    val spec = source as v0.j_2?
                    label = 1
                    if (v0.c_2.c(animatable, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            22 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                    // Resuming at label 1 ends the body.
                    return done
                }
                t6.a_2.e(input)
                val events = (first as l_2).a
                val collector = y1.u_2(source as l2.r_2?, 2)
                label = 1
                v7.r_2.i(events, collector, this)
                return suspended
            }
            23 -> {
                val tooltip = source as f4
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val pointerScope = first as z_2?
                    val onPress = c4_2(tooltip, null)
                    val onLongPress = y3_2(tooltip, 2)
                    label = 1
                    if (z1_2.d(pointerScope, onPress, onLongPress, this, 3) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            24 -> {
                val tooltip = first as f4
                val busy = tooltip.j
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    // Set to true before the mutation starts and back to false once it returns.
                    busy.value = true
                    val mutator = tooltip.o
                    val target = tooltip.n
                    val block = source as j2_2?
                    label = 1
                    if (u_2.e(w0_2(t0_2.UserInput, mutator, block, target, null), this) === suspended) {
                        return suspended
                    }
                }
                busy.value = false
                return done
            }
            25 -> {
                val entry = first as j4_2?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    // A null entry completes at once, with no wait.
                    if (entry == null) {
                        return done
                    }
                    val accessibility = source as m3.g_2?
                    var timeout = Long.MAX_VALUE
                    val duration = when (w.j(1)) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw a9.c_2(0)
                    }
                    if (accessibility != null) {
                        // Only durations that fit in an Int are passed to
                        // getRecommendedTimeoutMillis. Long.MAX_VALUE is used as is, because
                        // toInt() would truncate it.
                        if (duration < 2147483647L) {
                            // 3 combines AccessibilityManager's icon and text content flags. With
                            // no manager, a 4000 duration waits exactly 4000 ms.
                            val recommended = (accessibility as m3.h_2).a.getRecommendedTimeoutMillis(duration.toInt(), 3)
                            if (recommended != Int.MAX_VALUE) {
                                timeout = recommended.toLong()
                            }
                        } else {
                            timeout = duration
                        }
                    } else {
                        timeout = duration
                    }
                    label = 1
                    if (u_2.f(timeout, this) === suspended) {
                        return suspended
                    }
                }
                val outcome = entry!!.b
                // Dismissed is sent only when outcome.x() is true at the end of the wait.
                if (outcome.x()) {
                    outcome.f(u4.Dismissed)
                }
                return done
            }
            26 -> {
                val state = label
                val job: s7.r0_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the job launched at the start is read back from first.
                    job = first as s7.r0_2
                } else {
                    t6.a_2.e(input)
                    job = u_2.q(first as s_2?, null, null, c6.w0_2(2, null), 3)
                }
                val event = try {
                    val value = if (state != 0) {
                        t6.a_2.e(input)
                        input
                    } else {
                        val channel: q_2 = source as u7.g_2
                        first = job
                        label = 1
                        val received = channel.g(this)
                        if (received === suspended) {
                            return suspended
                        }
                        received
                    }
                    value as m0_2?
                } catch (e: Throwable) {
                    job.c(null)
                    throw e
                }
                job.c(null)
                // The result is the one received value as m0_2?, which may be null.
                return event
            }
            27 -> {
                val scroller = source as z0.r0_2
                val state = label
                if (state != 0 && state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    t6.a_2.e(input)
                }
                val scope = first as s_2
                try {
                    if (state != 0) {
                        t6.a_2.e(input)
                    }
                    var received: Any? = input
                    // Label 1 means the resume value is the event just received, so the receive is
                    // skipped once. After label 2, and on a first start, a new event is received.
                    var awaiting = state != 1
                    while (true) {
                        if (awaiting) {
                            if (!u_2.p(scope.p())) {
                                break
                            }
                            val channel = scroller.e
                            first = scope
                            label = 1
                            received = channel.g(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        awaiting = true
                        val event = received as m0_2?
                        val low = scroller.d.a0(l0_2.a)
                        val high = scroller.d.a0(l0_2.b)
                        val target = scroller.a
                        first = scope
                        label = 2
                        if (z0.r0_2.a(scroller, target, event, low, high, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    scroller.g = null
                    throw e
                }
                scroller.g = null
                return done
            }
            28 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val scrollable = first as o1_2
                    val block = source as g7.e_2?
                    label = 1
                    if (scrollable.f(t0_2.UserInput, block, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        t6.a_2.e(input)
                        return done
                    }
                    t6.a_2.e(input)
                } else {
                    t6.a_2.e(input)
                    val job = first as s7.r0_2
                    label = 1
                    if (job.o(this) === suspended) {
                        return suspended
                    }
                }
                // Runs only after the job in first has finished. Resuming at label 2 means the
                // wait on d has finished too.
                val pending = source as v0_2
                label = 2
                if (pending.d(this) !== suspended) {
                    return done
                }
                return suspended
            }
        }
    }
}
