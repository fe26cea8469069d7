// Stand-in for appcompat's action menu presenter.
package ui;

import menu.MenuModel;
import menu.PresenterCallback;

public final class MenuPresenter {
    public final MenuModel menu;
    public final PresenterCallback callback;
    /** Set while the overflow menu is on screen. */
    public boolean overflowShown;

    public MenuPresenter(MenuModel menu, PresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }

    public boolean isShowing() {
        return overflowShown;
    }
}
