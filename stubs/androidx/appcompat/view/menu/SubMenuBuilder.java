// Stands in for AppCompat's SubMenuBuilder (AppCompat is an AAR whose resources this build can't use).
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
    private final MenuBuilder mParentMenu;

    /**
     * AppCompat's constructor also takes a Context and the menu item.
     */
    public SubMenuBuilder(MenuBuilder parentMenu) {
        mParentMenu = parentMenu;
    }

    public MenuBuilder getParentMenu() {
        return mParentMenu;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return mParentMenu.getRootMenu();
    }
}
