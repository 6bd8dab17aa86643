package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for action ids 256 and 512.
 */
public abstract class GranularityMoveAction extends g_2 {
}
