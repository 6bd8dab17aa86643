// Stands in for AppCompat's CascadingMenuPopup (AppCompat is an AAR whose resources this build can't use).
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class CascadingMenuPopup {
    public final Handler mSubMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<CascadingMenuInfo> mShowingMenus = new ArrayList<>();
    public boolean mShouldCloseImmediately;

    public static class CascadingMenuInfo {
        public final MenuBuilder menu;

        /**
         * AppCompat's constructor also takes the popup window and a position.
         */
        public CascadingMenuInfo(MenuBuilder menu) {
            this.menu = menu;
        }
    }
}
