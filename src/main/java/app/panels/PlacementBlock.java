/*
 * Placement lambda that ScaledMeasurePolicy.measure hands to layout; Compose invokes it with a
 * PlacementScope during placement, and it combines the child's measured size with the layout size
 * fixed at measure time.
 */
package app.panels;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Places the single measured child inside the size chosen by ScaledMeasurePolicy, offset by what
 * alignmentCallback returns for the free space.
 */
public final class PlacementBlock implements Function1 {
    public final ScaledMeasurePolicy owner;
    public final MeasureScope scope;
    public final int totalHeight;
    public final int totalWidth;
    public final Placeable placeable;

    public PlacementBlock(ScaledMeasurePolicy scaledMeasurePolicy, int totalWidth, Placeable measuredPlaceable, int totalHeight, MeasureScope measureScope) {
        this.owner = scaledMeasurePolicy;
        this.totalWidth = totalWidth;
        this.placeable = measuredPlaceable;
        this.totalHeight = totalHeight;
        this.scope = measureScope;
    }

    @Override
    public final Object invoke(Object receiver) {
        Placeable.PlacementScope placement = (Placeable.PlacementScope) receiver;
        Function2 alignmentCallback = this.owner.alignmentCallback;
        Placeable placeable = this.placeable;
        int width = placeable.getWidth();
        // totalWidth is the child width clamped into constraints whose maximum the child was
        // already measured within, so this is zero or more; a child 80 wide under a minimum width
        // of 100 leaves 20.
        int freeWidth = this.totalWidth - width;
        int height = placeable.getHeight();
        // free width in the high 32 bits, free height in the low 32 bits
        long freeSpace = (long) freeWidth << 32 | totalHeight - height & 0xffffffffL;
        // The callback receives the packed free space and the layout direction and returns an
        // IntOffset; its packed value becomes the child's position, with zIndex 0.
        placement.place(placeable, ((IntOffset) alignmentCallback.invoke(IntSize.box(freeSpace), scope.getLayoutDirection())).getPackedValue(), 0.0F);
        return Unit.INSTANCE;
    }
}
