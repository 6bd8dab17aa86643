/*
 * Parent-data modifier node that sets a child's cross-axis alignment, as read by a row or column
 * parent, from the horizontal field.
 */
package app.panels;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class LayoutNodeProvider extends Modifier.Node implements ParentDataModifierNode {
    public Alignment.Horizontal horizontal;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData data;
        if (parentData instanceof RowColumnParentData) {
            data = (RowColumnParentData) parentData;
        } else {
            data = null;
        }
        // Parent data of any other type, or null, is replaced by a fresh RowColumnParentData
        // rather than merged.
        if (data == null) {
            data = new RowColumnParentData();
        }
        Alignment.Horizontal alignment = this.horizontal;
        // Only crossAxisAlignment is overwritten; any other fields of reused parent data stay as
        // they were.
        data.crossAxisAlignment = new CrossAxisAlignment.HorizontalCrossAxisAlignment(alignment);
        return data;
    }
}
