// Stand-in for appcompat's menu presenter callback, together with the menu builder callback the toolbar gives.
package menu;

import android.view.MenuItem;

public interface PresenterCallback {
    void forwardSelection(MenuModel menu, boolean allMenusAreClosing);

    boolean dispatchItemSelected(MenuModel item);

    boolean onPanelStateChange(MenuModel menu, MenuItem item);

    void onPanelStateChanged(MenuModel menu);
}
