package app.panels;

import collect.EmptyMap;
import functions.Function2;
import measure.ItemMeasurable;
import measure.LayoutResult;
import measure.MeasureScope;
import measure.MeasuredPlaceable;
import modifiers.ModifierNode;
import nodes.MeasuringNode;
import ranges.ContextUtils;
import units.ConstraintsBuilder;
import units.ConstraintsReader;

/**
 * Measures one child with one axis's minimum relaxed, then reports a size coerced into the
 * incoming constraints.
 */
public final class ScaledMeasurePolicy extends ModifierNode implements MeasuringNode {
    public Orientation direction;
    public Function2 sizeFunction;

    @Override
    public final LayoutResult measure(MeasureScope measureScope, ItemMeasurable itemMeasurable, long constraints) {
        // Only Vertical keeps minWidth and only Horizontal keeps minHeight. Any other direction
        // relaxes both.
        int minWidth = direction != Orientation.Vertical ? 0 : ConstraintsReader.minWidth(constraints);
        int minHeight = direction == Orientation.Horizontal ? ConstraintsReader.minHeight(constraints) : 0;
        MeasuredPlaceable placeable = itemMeasurable.measure(ConstraintsBuilder.of(minWidth, ConstraintsReader.maxWidth(constraints), minHeight, ConstraintsReader.maxHeight(constraints)));
        // A child narrower than the minimum still yields the minimum. With width relaxed, minWidth
        // 100 and a 60-wide child give width 100, leaving 40 for PlacementBlock.
        int width = ContextUtils.coerceIn(placeable.width, ConstraintsReader.minWidth(constraints), ConstraintsReader.maxWidth(constraints));
        int height = ContextUtils.coerceIn(placeable.height, ConstraintsReader.minHeight(constraints), ConstraintsReader.maxHeight(constraints));
        PlacementBlock placement = new PlacementBlock(this, width, placeable, height, measureScope);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
