// Stands in for androidx.core's AccessibilityNodeInfoCompat (androidx.core is an AAR this build does not unpack).
package androidx.core.view.accessibility;

public class AccessibilityNodeInfoCompat {
}
