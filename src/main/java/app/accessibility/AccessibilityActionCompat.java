/*
 * Wraps an accessibility action as an integer id plus a platform
 * AccessibilityNodeInfo.AccessibilityAction, and builds a table of predefined actions once, during
 * class initialization. The constructor either adopts a supplied platform action or builds one
 * from the id and label. Equality and hashing look only at the platform action, so they work the
 * same way for both kinds. toString names the id through the androidx compat class and falls back
 * to the platform action's label for ids that class cannot name.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityActionCompat {
    /**
     * Shared instances for the focus and scroll actions, each assigned exactly once in the static
     * block below.
     */
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_LEFT;
    public static final AccessibilityActionCompat SCROLL_RIGHT;
    public static final AccessibilityActionCompat SCROLL_UP;
    public final int actionType;
    /**
     * Never null after construction, and the only input to equals and hashCode.
     */
    public final Object platformAction;

    static {
        // Legacy actions use ids that double from 1 up to 2097152, a distinct power of two each.
        // Passing null as the platform action makes the constructor build a new
        // AccessibilityAction from the id, with no label.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        // The fourth argument pairs the action with its CommandArguments subtype, here
        // GranularityMoveAction for ids 256 and 512.
        new AccessibilityActionCompat(null, 256, null, GranularityMoveAction.class);
        new AccessibilityActionCompat(null, 512, null, GranularityMoveAction.class);
        new AccessibilityActionCompat(null, 1024, null, HtmlElementMoveAction.class);
        new AccessibilityActionCompat(null, 2048, null, HtmlElementMoveAction.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, SetSelectionAction.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, SetTextAction.class);
        // From here on, each entry supplies a predefined platform AccessibilityAction and its
        // matching android.R.id value. The constructor adopts that object, and the null label goes
        // unused.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionAction.class);
        // SCROLL_UP through SCROLL_RIGHT hold the platform's own directional scroll objects, so
        // they compare equal to any other wrapper around those same objects.
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER, android.R.id.accessibilityActionImeEnter, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL, android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION, android.R.id.accessibilityActionScrollInDirection, null, null);
    }

    /**
     * Builds a custom action. Because no platform action is given, one is created from actionId
     * and label, and that label is what toString shows when the compat class has no name for the
     * id.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null);
    }

    /**
     * Two wrappers are equal exactly when their platform actions are equal, whatever their
     * actionType. Null and objects of other types are never equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat other = (AccessibilityActionCompat) obj;
        Object action = this.platformAction;
        if (action == null) {
            if (other.platformAction != null) {
                return false;
            }
            return true;
        }
        if (!action.equals(other.platformAction)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the platform action, so wrappers that are equal under equals share a hash code.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        Object action = this.platformAction;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // Asks the androidx compat action class to name actionType, then cuts off the leading
        // "AccessibilityActionCompat: " prefix, which this code expects that class's toString to
        // start with.
        String name = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(this.actionType, null).toString().substring("AccessibilityActionCompat: ".length());
        // For an id the compat class calls ACTION_UNKNOWN, the platform label wins when present.
        // For example, an instance made as (id, "Archive") with an unknown id prints as
        // AccessibilityActionCompat: Archive.
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
        }
        sb.append(name);
        return sb.toString();
    }

    // argumentsClass names the command arguments type; it is not stored
    public AccessibilityActionCompat(Object action, int actionId, CharSequence label, Class argumentsClass) {
        // actionId is stored as given and is not checked against the supplied platform action's
        // own id.
        this.actionType = actionId;
        // A null action gets a fresh AccessibilityAction(actionId, label); otherwise the given
        // object is kept and label is ignored. toString casts this field to AccessibilityAction
        // for unnamed ids, so a supplied object of any other type fails there with
        // ClassCastException.
        if (action == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = action;
        }
    }
}
