/*
 * Empty CommandArguments subtype paired with action id 131072.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class SetSelectionAction extends AccessibilityViewCommand.CommandArguments {
}
