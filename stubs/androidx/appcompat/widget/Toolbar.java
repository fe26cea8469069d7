// Stand-in for appcompat's toolbar.
package androidx.appcompat.widget;

import menuhost.MenuHostHelper;

public final class Toolbar {
    /** The toolbar's menu view. */
    public final ActionMenuView p = new ActionMenuView();
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
}
