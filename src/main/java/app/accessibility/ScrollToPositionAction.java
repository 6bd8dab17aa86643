/*
 * Empty CommandArguments subtype paired with the platform scroll-to-position action.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class ScrollToPositionAction extends AccessibilityViewCommand.CommandArguments {
}
