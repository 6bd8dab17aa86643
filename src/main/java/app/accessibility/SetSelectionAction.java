package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for action id 2097152.
 */
public abstract class SetSelectionAction extends g_2 {
}
