/*
 * Lets a TaggedHolder act as the platform AccessibilityNodeProvider for a view's virtual
 * hierarchy. The framework calls in with virtual view ids, and the delegate builds or acts on
 * AccessibilityNodeInfoCompat objects. This class converts between the two node types in each
 * direction. Null nodes from the delegate come back as null, and action results pass through
 * unchanged.
 */
package app.accessibility;

import app.signing.TaggedHolder;

import android.os.Bundle;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Routes the platform provider callbacks to delegate and unwraps each returned AccessibilityNodeInfoCompat to
 * its raw node.
 */
public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * Receives every callback except text search; it is set once, in the constructor.
     */
    public final TaggedHolder delegate;

    public NodeProviderAdapter(TaggedHolder delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // The delegate receives the platform info wrapped in AccessibilityNodeInfoCompat, together with the
        // extra data key and arguments.
        AccessibilityNodeInfoCompat nodeInfoCompat = AccessibilityNodeInfoCompat.wrap(info);
        this.delegate.addExtraData(virtualViewId, nodeInfoCompat, extraDataKey, arguments);
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat nodeInfo = this.delegate.createNodeInfo(virtualViewId);
        // Checked before unwrap, because calling a method on a null reference throws
        // NullPointerException; a missing node simply comes back as null.
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // Answers every text search with null, whatever text or virtualViewId is passed, without
        // consulting the delegate.
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo findFocus(int focus) {
        // focus is the focus type from the framework, passed to the delegate unchanged.
        AccessibilityNodeInfoCompat nodeInfo = this.delegate.findFocus(focus);
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.unwrap();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Returns the delegate's boolean as-is; this class keeps no state of its own between
        // calls.
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}
