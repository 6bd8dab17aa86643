/*
 * Empty CommandArguments subtype paired with action ids 256 and 512.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public abstract class GranularityMoveAction extends AccessibilityViewCommand.CommandArguments {
}
