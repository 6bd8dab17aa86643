/*
 * A ClickableSpan that, on click, asks its host node to perform the stored action. It passes
 * spanId in a Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID so the receiver can tell which span
 * fired.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int action;
    public final AccessibilityNodeInfoCompat host;
    public final int spanId;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // unwrap yields the platform node; the boolean result of performAction is not used.
        this.host.unwrap().performAction(this.action, bundle);
    }
}
