// Stand-in for Jetpack Compose material3 Slider and SliderColors (androidx.compose.material3): shown as an android.widget.SeekBar whose moves call onValueChange.
@file:JvmName("SliderKt")

package androidx.compose.material3

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ViewSpec
import androidx.compose.ui.node.emitNode

class SliderColors internal constructor()

/** The SeekBar runs over this many positions from the start to the end of the range. */
private const val SLIDER_POSITIONS = 1000

private val sliderFactory: (Context) -> View = { SeekBar(it).apply { max = SLIDER_POSITIONS } }

/**
 * Java form: `Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors,
 * interactionSource, $composer, $changed, $default)`. interactionSource is a MutableInteractionSource (typed Any? here).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>?,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    colors: SliderColors?,
    interactionSource: Any?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    val m = if (`$default` and 0x4 != 0 || modifier == null) Modifier else modifier
    val on = if (`$default` and 0x8 != 0) true else enabled
    val range = if (`$default` and 0x10 != 0 || valueRange == null) 0f..1f else valueRange
    val span = range.endInclusive - range.start
    emitNode(`$composer`, ViewSpec.Custom(sliderFactory) { view ->
        val bar = view as SeekBar
        bar.setOnSeekBarChangeListener(null)
        bar.progress = if (span > 0f) (((value - range.start) / span) * SLIDER_POSITIONS).toInt() else 0
        bar.isEnabled = on
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // steps is ignored, so any of the 1000 positions can be chosen: range 0..10 with
                // progress 250 gives 2.5. Compose snaps to the steps, and colors and
                // interactionSource are ignored here as well.
                if (fromUser) onValueChange(range.start + span * progress / SLIDER_POSITIONS)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onValueChangeFinished?.invoke()
            }
        })
    }, materializeModifier(`$composer`, m), null) {}
}
