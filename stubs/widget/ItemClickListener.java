// Stand-in for the action menu view's menu callbacks (an item was clicked, the menu mode changed).
package widget;

import android.view.MenuItem;

import menu.MenuModel;

public interface ItemClickListener {
    boolean onMenuItemClick(MenuModel menu, MenuItem menuItem);

    void setMenuPresenter(MenuModel menu);
}
