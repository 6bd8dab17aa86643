package app.panels

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import app.ui.StampListContent
import app.ui.TaskRunner
import com.lanlalor.bearing.BearingApplication
import kotlin.jvm.internal.Ref

/**
 * One class backs two lambdas, selected by kind. Each constructor fills the same five untyped
 * slots in its own order, and invoke casts them back, so a slot holding the wrong type fails with
 * a ClassCastException only when the lambda runs.
 */
class PhotoListContent : (Any?) -> Unit {
    private val kind: Int
    private val list: List<*>
    private val primary: Any?
    private val secondary: Any?
    private val tertiary: Any?
    private val quaternary: Any?
    private val quinary: Any?

    constructor(
        entries: List<PhotoEntry>,
        onSelect: (Any?) -> Unit,
        taskRunner: TaskRunner,
        context: Context,
        application: BearingApplication,
        selection: b2.i1_2,
    ) {
        kind = 1
        list = entries
        primary = onSelect
        secondary = taskRunner
        tertiary = context
        quaternary = application
        quinary = selection
    }

    /**
     * Layout form (kind 0). Placeables and measurables must line up by index, because invoke reads
     * list[index] for each placeable. A measurables list shorter than the array throws
     * IndexOutOfBoundsException.
     */
    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        measureScope: MeasureScope,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        policy: c1.q_2,
    ) {
        kind = 0
        primary = placeables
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
                val policy = quinary as c1.q_2
                val placementScope = receiver as Placeable.PlacementScope
                var index = 0
                // Every array slot is cast to a non-null Placeable, so all children must be
                // measured before this runs. A null slot throws here.
                for (placeable in placeables) {
                    // boxWidth and boxHeight are read from their refs at placement time, so values
                    // written to them after construction are the ones used.
                    c1.n_2.b(
                        placementScope,
                        placeable as Placeable,
                        list[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.a,
                    )
                    index++
                }
            }
            else -> {
                val scope = receiver as LazyListScope
                val entries = list as List<PhotoEntry>
                val onSelect = primary as (Any?) -> Unit
                val taskRunner = secondary as TaskRunner
                val context = tertiary as Context
                val application = quaternary as BearingApplication
                val selection = quinary as b2.i1_2
                // Rows are keyed by entry id so each row keeps its state when the list changes
                // order. Ids must be unique, because the lazy list throws on a duplicate key.
                scope.items(entries, key = { entry -> entry.id }) { entry ->
                    StampListContent(
                        entry = entry,
                        onSelect = onSelect,
                        taskRunner = taskRunner,
                        context = context,
                        application = application,
                        selection = selection,
                    )
                }
            }
        }
    }
}
