/*
 * Supplies two unrelated callbacks, chosen by kind. Kind 0 is the content block of a lazy column:
 * it registers one item per element of the list held in subject, each keyed through
 * ItemKeyFactory, and renders each item through LicenseContent with the flag, two callbacks, a set
 * and the application object. Any other kind receives a node's new layout coordinates for a legacy
 * text field and stores them in the field state. When flag is set, it also refreshes toolbar and
 * handle visibility and passes the current text layout to an open input session. All fields are
 * fixed at construction, and what each Object slot holds depends on kind.
 */
package app.ui;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;
import java.util.Set;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputSession;
import app.commitment.ItemKeyFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBuilder implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the lazy-list content, any other value for the
     * text-field coordinates callback.
     */
    public final int kind;
    /**
     * Holds the item list for kind 0 and the LegacyTextFieldState for the other kinds.
     */
    public final Object subject;
    /**
     * Kind 0 hands this to LicenseContent; for the other kinds, false skips everything after the
     * coordinates are stored.
     */
    public final boolean flag;
    /**
     * The second to fifth slots are cast per kind: for kind 0 they are two Function1 callbacks, a
     * Set and the BearingApplication; otherwise they are WindowInfo, TextFieldSelectionManager,
     * TextFieldValue and OffsetMapping.
     */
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
    public final Object invoke(Object arg) {
        // Both branches return Unit. The argument is the LazyListScope receiver for kind 0 and the
        // LayoutCoordinates for every other kind.
        switch (this.kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) arg;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(6);
                List list = (List) this.subject;
                // The count is read once here, so the number of registered items matches the
                // list's size at this call.
                int size = list.size();
                // The key of item i is the key factory's value for list[i] (the record id).
                Function1 lazyItemBlock = index -> itemKeyFactory.invoke(list.get(((Number) index).intValue()));
                // Goes in the third argument of items, which the lazy-list API takes as the
                // per-index content-type function.
                IndexProbe indexProbe = new IndexProbe(1, list);
                LicenseContent licenseContent = new LicenseContent(list, this.flag, (Function1) this.second, (Function1) this.third, (Set) this.fourth, (BearingApplication) this.fifth);
                // Registers size items; the key lambda and the probe are called with indexes from
                // 0 to size-1, and each item is composed through LicenseContent.
                lazyListScope.items(size, lazyItemBlock, indexProbe, ComposableLambdaKt.composableLambdaInstance(802480018, true, licenseContent));
                return Unit.INSTANCE;
            default:
                LegacyTextFieldState editorState = (LegacyTextFieldState) this.subject;
                WindowInfo windowInfo = (WindowInfo) this.second;
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) this.third;
                TextFieldValue editorValue = (TextFieldValue) this.fourth;
                OffsetMapping offsetMapping = (OffsetMapping) this.fifth;
                LayoutCoordinates nodeCoordinates = (LayoutCoordinates) arg;
                // The new coordinates are stored before the layout result is read, then become its
                // inner text field coordinates.
                editorState.setLayoutCoordinates(nodeCoordinates);
                TextLayoutResultProxy layoutResult = editorState.getLayoutResult();
                if (layoutResult != null) {
                    layoutResult.setInnerTextFieldCoordinates(nodeCoordinates);
                }
                // With flag false, only the coordinates are recorded, and handle, toolbar and
                // input-session state keep their previous values.
                if (this.flag) {
                    HandleState handleState = editorState.getHandleState();
                    HandleState selectionState = HandleState.Selection;
                    if (handleState == selectionState) {
                        // The toolbar is shown only when it was requested and the window has
                        // focus; otherwise it is hidden.
                        if (editorState.getShowFloatingToolbar() && windowInfo.isWindowFocused()) {
                            selectionManager.showSelectionToolbar();
                        } else {
                            selectionManager.hideSelectionToolbar();
                        }
                        // Each handle is marked visible only if it falls inside the visible
                        // bounds; true asks about the start handle, false about the end handle.
                        boolean startHandleVisible = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound(selectionManager, true);
                        editorState.setShowSelectionHandleStart(startHandleVisible);
                        boolean endHandleVisible = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound(selectionManager, false);
                        editorState.setShowSelectionHandleEnd(endHandleVisible);
                        // In Selection mode the cursor handle shows when the selection is
                        // collapsed (start == end in the packed range).
                        long selection = editorValue.getSelection();
                        // Example: a selection from 4 to 4 compares equal, so the cursor handle is
                        // shown; a selection from 2 to 7 hides it.
                        editorState.setShowCursorHandle((int) (selection >> 32) == (int) selection);
                    } else if (editorState.getHandleState() == HandleState.Cursor) {
                        // In Cursor mode the cursor handle takes the result of the start-handle
                        // visibility test, and the selection handles are not touched.
                        editorState.setShowCursorHandle(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBound(selectionManager, true));
                    }
                    // Runs whenever flag is set, whatever the handle state, and before the
                    // input-session checks below; it is given the current value and offset
                    // mapping.
                    CoreTextFieldKt.notifyFocusedRect(editorState, editorValue, offsetMapping);
                    // The layout is read again here. If it is null, no session update happens.
                    TextLayoutResultProxy currentLayout = editorState.getLayoutResult();
                    if (currentLayout != null) {
                        TextInputSession inputSession = editorState.getInputSession();
                        // The layout is passed on only with an input session, focus, attached inner
                        // coordinates and present decoration-box coordinates.
                        if (inputSession != null && editorState.getHasFocus()) {
                            LayoutCoordinates innerCoordinates = currentLayout.getInnerTextFieldCoordinates();
                            if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                LayoutCoordinates decorationCoordinates = currentLayout.getDecorationBoxCoordinates();
                                if (decorationCoordinates != null) {
                                    TextLayoutResult textLayoutResult = currentLayout.getValue();
                                    // Built from the inner coordinates and passed to the session
                                    // together with the layout result and both bounds.
                                    MultiplexedCallback multiplexedCallback = new MultiplexedCallback(3, innerCoordinates);
                                    Rect visibleBounds = SelectionManagerKt.visibleBounds(innerCoordinates);
                                    // Bounds passed on: the inner field's visible bounds and the
                                    // decoration box's bounds in the inner field's local space.
                                    Rect decorationBounds = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false);
                                    // A session that is no longer the current one gets no update.
                                    if (inputSession.isOpen()) {
                                        inputSession.updateTextLayoutResult(editorValue, offsetMapping, textLayoutResult, multiplexedCallback, visibleBounds, decorationBounds);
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
