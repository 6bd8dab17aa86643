/*
 * Layout modifier node that measures its single child with one minimum constraint dropped to zero,
 * then takes the child's size clamped into the incoming constraints and places it through
 * PlacementBlock.
 */
package app.panels;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class ScaledMeasurePolicy extends Modifier.Node implements LayoutModifierNode {
    public Direction direction;
    public Function2 alignmentCallback;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // The incoming minimum width is kept only for Direction.Vertical, and the minimum height
        // only for Direction.Horizontal; the other minimum becomes zero, so the child may be
        // smaller on that axis.
        int minWidth = direction != Direction.Vertical ? 0 : Constraints.getMinWidth(constraints);
        int minHeight = direction == Direction.Horizontal ? Constraints.getMinHeight(constraints) : 0;
        Placeable placeable = measurable.measure(ConstraintsKt.Constraints(minWidth, Constraints.getMaxWidth(constraints), minHeight, Constraints.getMaxHeight(constraints)));
        // Example: constraints 100..300 wide and 50..200 tall with Direction.Vertical. A child
        // measured at 120 by 30 gives a 120 by 50 layout, leaving 0 by 20 of free space for the
        // alignment callback.
        int width = RangesKt.coerceIn(placeable.getWidth(), Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints));
        int height = RangesKt.coerceIn(placeable.getHeight(), Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints));
        PlacementBlock placement = new PlacementBlock(this, width, placeable, height, measureScope);
        return measureScope.layout(width, height, MapsKt.emptyMap(), placement);
    }
}
