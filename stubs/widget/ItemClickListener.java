// Stand-in for the action menu view's menu callbacks (an item was selected, the menu mode changed).
package widget;

import android.view.MenuItem;

import menu.MenuModel;

public interface ItemClickListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuModeChange(MenuModel menu);
}
