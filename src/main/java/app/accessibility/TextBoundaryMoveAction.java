package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for action ids 1024 and 2048.
 */
public abstract class TextBoundaryMoveAction extends g_2 {
}
