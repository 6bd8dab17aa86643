package app.panels;

import modifiers.HorizontalAlignment;
import modifiers.ModifierNode;
import nodes.ParentDataNode;

public final class LayoutNodeProvider extends ModifierNode implements ParentDataNode {
    public HorizontalAlignment nodeFactory;

    @Override
    public final Object obtainNode(Object parentData) {
        RowColumnData data;
        if (parentData instanceof RowColumnData) {
            data = (RowColumnData) parentData;
        } else {
            data = null;
        }
        if (data == null) {
            data = new RowColumnData();
        }
        HorizontalAlignment alignment = this.nodeFactory;
        data.crossAxis = new HorizontalCrossAxis(alignment);
        return data;
    }
}
