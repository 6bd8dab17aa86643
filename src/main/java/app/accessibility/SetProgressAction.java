package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for the set-progress action.
 */
public abstract class SetProgressAction extends g_2 {
}
