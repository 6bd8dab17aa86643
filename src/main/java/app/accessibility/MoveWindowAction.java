package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for the move-window action.
 */
public abstract class MoveWindowAction extends g_2 {
}
