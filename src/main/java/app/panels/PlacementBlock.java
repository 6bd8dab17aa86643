package app.panels;

import core.Unit;
import functions.Callback;
import functions.Function2;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.MeasuredPlaceable;
import units.OffsetValue;
import units.SizeValue;

/**
 * Places the single measured child inside the size chosen by ScaledMeasurePolicy, offset by what
 * sizeFunction returns for the free space.
 */
public final class PlacementBlock implements Callback {
    public final ScaledMeasurePolicy owner;
    public final MeasureScope scope;
    public final int totalHeight;
    public final int totalWidth;
    public final MeasuredPlaceable placeable;

    public PlacementBlock(ScaledMeasurePolicy scaledMeasurePolicy, int totalWidth, MeasuredPlaceable measuredPlaceable, int totalHeight, MeasureScope measureScope) {
        this.owner = scaledMeasurePolicy;
        this.totalWidth = totalWidth;
        this.placeable = measuredPlaceable;
        this.totalHeight = totalHeight;
        this.scope = measureScope;
    }

    @Override
    public final Object placeContent(Object obj) {
        MeasureResult placement = (MeasureResult) obj;
        Function2 sizeFunction = this.owner.sizeFunction;
        MeasuredPlaceable placeable = this.placeable;
        int width = placeable.width;
        int freeWidth = this.totalWidth - width;
        int height = placeable.height;
        // free width in the high 32 bits, free height in the low 32 bits
        long freeSpace = (long) freeWidth << 32 | totalHeight - height & 0xffffffffL;
        MeasureResult.place(placement, placeable, ((OffsetValue) sizeFunction.invoke(new SizeValue(freeSpace), scope.getLayoutDirection())).packed);
        return Unit.INSTANCE;
    }
}
