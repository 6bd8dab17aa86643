// Stands in for AppCompat's MenuBuilder (AppCompat is an AAR whose resources this build can't use).
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public static final int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public final void close(boolean closeAllMenus) {
    }

    /**
     * Always false here; AppCompat performs the item's action.
     */
    public boolean performItemAction(MenuItem item, int flags) {
        return false;
    }
}
