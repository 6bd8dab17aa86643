/*
 * Empty CommandArguments subtype paired with the platform set-progress action.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class SetProgressAction extends AccessibilityViewCommand.CommandArguments {
}
