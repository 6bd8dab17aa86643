// Stand-in for Jetpack Compose foundation ScrollState, rememberScrollState, Modifier.verticalScroll / horizontalScroll (androidx.compose.foundation); scrolling is inert in the stand-in (everything is laid out).
@file:JvmName("ScrollKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier

class ScrollState(initial: Int) {
    private val position = mutableIntStateOf(initial)
    val value: Int get() = position.intValue
    val maxValue: Int get() = Int.MAX_VALUE

    suspend fun scrollTo(value: Int): Float {
        // There is no clamping here: from 5, scrollTo(-3) stores -3 and returns -8f. Compose stops
        // at 0 and returns -5f.
        val delta = value - position.intValue
        position.intValue = value
        return delta.toFloat()
    }

    suspend fun animateScrollTo(value: Int): Unit {
        position.intValue = value
    }
}

/** Java form: `rememberScrollState(initial, $composer, $changed, $default)`. */
fun rememberScrollState(initial: Int, `$composer`: Composer, `$changed`: Int, `$default`: Int): ScrollState {
    val start = if (`$default` and 1 != 0) 0 else initial
    return `$composer`.cache(false) { ScrollState(start) }
}

/** Java form: `verticalScroll(modifier, state, enabled, flingBehavior, reverseScrolling)`; flingBehavior is a FlingBehavior (typed Any? here). */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this

/** Java form: `horizontalScroll(modifier, state, enabled, flingBehavior, reverseScrolling)`. */
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier = this
