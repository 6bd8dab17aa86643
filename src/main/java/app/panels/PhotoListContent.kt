/*
 * Builds one function object with two behaviours, chosen by which constructor made it. The
 * placement form places measured children into a box during layout. The group-list form adds one
 * lazy-list item per group. Both store their arguments in a list plus five untyped slots, and
 * invoke casts them back according to kind, so each slot's type depends on the constructor used.
 * The receiver must be a Placeable.PlacementScope for the placement form and a LazyListScope for
 * the list form.
 */
package app.panels

import android.content.Context
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import app.ui.StampListContent
import app.ui.TaskRunner
import com.lanlalor.bearing.BearingApplication
import kotlin.jvm.internal.Ref

class PhotoListContent : (Any?) -> Unit {
    /**
     * 0 for the placement constructor and 1 for the group-list constructor; invoke treats any
     * non-zero value as the list form.
     */
    private val kind: Int
    private val list: List<*>
    /**
     * primary through quinary are untyped slots whose meaning depends on kind: the placement form
     * stores the placeables first, and the list form stores the selection callback first.
     */
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val quaternary: Any?
    private val quinary: Any?

    constructor(
        groups: List<*>,
        onSelect: (Any?) -> Unit,
        taskRunner: TaskRunner,
        context: Context,
        application: BearingApplication,
        selection: State<*>,
    ) {
        kind = 1
        list = groups
        primary = onSelect
        secondary = taskRunner
        tertiary = context
        quaternary = application
        quinary = selection
    }

    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        measureScope: MeasureScope,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        policy: BoxMeasurePolicy,
    ) {
        kind = 0
        primary = placeables
        // In this form list holds the measurables, read by the same index as the placeables.
        list = measurables
        secondary = measureScope
        tertiary = boxWidth
        quaternary = boxHeight
        quinary = policy
    }

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Places each child inside the box, paired with its measurable by index.
                val placeables = primary as Array<Placeable?>
                val measureScope = secondary as MeasureScope
                val boxWidth = tertiary as Ref.IntRef
                val boxHeight = quaternary as Ref.IntRef
                val policy = quinary as BoxMeasurePolicy
                val placementScope = receiver as Placeable.PlacementScope
                var index = 0
                for (placeable in placeables) {
                    // Requires list to hold at least as many measurables as there are placeables,
                    // and a null placeable fails the cast and throws. The box size is read from
                    // the refs at placement time, so values written after construction are the
                    // ones used.
                    placementScope.placeInBox(
                        placeable as Placeable,
                        list[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.alignment,
                    )
                    index++
                }
            }
            else -> {
                val scope = receiver as LazyListScope
                val groups = list
                val onSelect = primary as (Any?) -> Unit
                val taskRunner = secondary as TaskRunner
                val context = tertiary as Context
                val application = quaternary as BearingApplication
                val selection = quinary as State<*>
                // One item per route group; StampListContent draws groups[index].
                scope.items(
                    groups.size,
                    null,
                    { null },
                    StampListContent(groups, onSelect, taskRunner, context, application, selection)
                        as (LazyItemScope, Int, Composer, Int) -> Any?,
                )
            }
        }
    }
}
