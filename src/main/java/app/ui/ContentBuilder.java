package app.ui;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;
import java.util.Set;

import app.bearing.export.BearingUtilsKt;
import editing.EditMode;
import editing.EditorState;
import editing.EditorUtils;
import editing.HandleInfo;
import geometry.Offset;
import holders.ReadWriteState;
import holders.StateHolder;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.commitment.ItemKeyFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.Coordinates;
import mathutils.ContextUtils;
import runtime.StateCell;
import selection.SelectionManager;
import text.EditorValue;
import text.TextFieldConfig;
import text.TextHandle;
import textlayout.TextRange;
import textlayout.TextRanges;

/**
 * Callback with two jobs chosen by kind: kind 0 fills a LazyColumn, any other kind reacts to new
 * layout coordinates of a text editor. Field types depend on kind.
 */
public final class ContentBuilder implements Function1 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ContentBuilder(Object subject, boolean flag, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(6);
                List list = (List) this.subject;
                // The item count is fixed at this call; the same list backs the keys, the index
                // probe and the row content.
                int size = list.size();
                // The key of item i is the key factory's value for list[i] (the record id).
                Function1 lazyItemBlock = index -> itemKeyFactory.invoke(list.get(((Number) index).intValue()));
                IndexProbe indexProbe = new IndexProbe(1, list);
                LicenseContent licenseContent = new LicenseContent(list, this.flag, (Function1) this.second, (Function1) this.third, (Set) this.fourth, (BearingApplication) this.fifth);
                lazyListScope.items(size, lazyItemBlock, indexProbe, ComposableLambdaKt.composableLambdaInstance(802480018, true, licenseContent));
                return Unit.INSTANCE;
            default:
                EditorState editorState = (EditorState) this.subject;
                StateCell handleState = editorState.handleState;
                ReadWriteState readWriteState = (ReadWriteState) this.second;
                SelectionManager selectionManager = (SelectionManager) this.third;
                EditorValue editorValue = (EditorValue) this.fourth;
                TextFieldConfig textFieldConfig = (TextFieldConfig) this.fifth;
                Coordinates nodeCoordinates = (Coordinates) obj;
                // The new coordinates are stored before handleInfo is read, then become that
                // handle's start.
                editorState.layoutCoordinates = nodeCoordinates;
                HandleInfo handleInfo = editorState.handleInfo();
                if (handleInfo != null) {
                    handleInfo.start = nodeCoordinates;
                }
                // Handles and toolbar are updated only when flag is set; otherwise only the
                // coordinates are recorded.
                if (this.flag) {
                    EditMode editModeMode = editorState.mode();
                    EditMode editMode = EditMode.Selection;
                    if (editModeMode == editMode) {
                        // Select all only when the toolbar was requested and the read-write state
                        // is active; otherwise the selection is cleared.
                        if (((Boolean) editorState.toolbarRequested.getValue()).booleanValue() && ((Boolean) ((StateHolder) readWriteState).active.getValue()).booleanValue()) {
                            selectionManager.selectAll();
                        } else {
                            selectionManager.clear();
                        }
                        boolean zIsPointInsideBounds = BearingUtilsKt.isPointInsideBounds(selectionManager, true);
                        editorState.startHandleVisible.setValue(Boolean.valueOf(zIsPointInsideBounds));
                        boolean zIsPointInsideBounds2 = BearingUtilsKt.isPointInsideBounds(selectionManager, false);
                        editorState.endHandleVisible.setValue(Boolean.valueOf(zIsPointInsideBounds2));
                        // handleState holds a text range in Selection mode but a Boolean in Cursor
                        // mode, so readers must check the type.
                        handleState.setValue(TextRanges.toTextRange(editorValue.selection));
                    } else if (editorState.mode() == EditMode.Cursor) {
                        handleState.setValue(Boolean.valueOf(BearingUtilsKt.isPointInsideBounds(selectionManager, true)));
                    }
                    // Sync runs for every mode, including modes that are neither Selection nor
                    // Cursor.
                    EditorUtils.syncState(editorState, editorValue, textFieldConfig);
                    HandleInfo handleInfo2 = editorState.handleInfo();
                    if (handleInfo2 != null) {
                        TextHandle textHandle = editorState.toolbarHost;
                        // The toolbar is shown only with a host, an editable state, attached start
                        // coordinates and present end coordinates.
                        if (textHandle != null && editorState.canEdit()) {
                            Coordinates nodeCoordinates2 = handleInfo2.start;
                            if (nodeCoordinates2 != null && nodeCoordinates2.isAttached()) {
                                Coordinates endCoordinates = handleInfo2.end;
                                if (endCoordinates != null) {
                                    TextRange textRange = handleInfo2.range;
                                    MultiplexedCallback multiplexedCallback = new MultiplexedCallback(3, nodeCoordinates2);
                                    Offset offsetCenterOf = ContextUtils.centerOf(nodeCoordinates2);
                                    // Positions passed on: the centre of the start node and the
                                    // end node's position in the start node's local space.
                                    Offset offsetLocalPositionOf = nodeCoordinates2.localPositionOf(endCoordinates, false);
                                    // A handle that is no longer current in its session does not
                                    // show the toolbar.
                                    if (Intrinsics.areEqual((TextHandle) textHandle.session.current.get(), textHandle)) {
                                        textHandle.toolbar.show(editorValue, textFieldConfig, textRange, multiplexedCallback, offsetCenterOf, offsetLocalPositionOf);
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
