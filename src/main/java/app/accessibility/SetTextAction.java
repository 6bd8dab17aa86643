/*
 * Empty CommandArguments subtype paired with action id 2097152.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class SetTextAction extends AccessibilityViewCommand.CommandArguments {
}
