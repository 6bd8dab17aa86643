// Stands in for AppCompat's ActionMenuPresenter (AppCompat is an AAR whose resources this build can't use).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    private MenuPresenter.Callback mCallback;

    public MenuPresenter.Callback getCallback() {
        // Always null here, since nothing sets the callback.
        return mCallback;
    }
}
