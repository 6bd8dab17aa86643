package app.accessibility;

import c0.g_2;

/**
 * Named as the arguments class for the scroll-to-position action.
 */
public abstract class ScrollToPositionAction extends g_2 {
}
