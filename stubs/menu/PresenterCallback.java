// Stand-in for appcompat's menu presenter callback, together with the menu builder callback the toolbar gives.
package menu;

import android.view.MenuItem;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel item);

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
