/*
 * Empty CommandArguments subtype paired with the platform move-window action.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class MoveWindowAction extends AccessibilityViewCommand.CommandArguments {
}
