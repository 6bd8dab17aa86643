package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for action id 131072.
 */
public abstract class SetTextAction extends g_2 {
}
