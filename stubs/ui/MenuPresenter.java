// Stand-in for appcompat's action menu presenter.
package ui;

import menu.MenuModel;
import menu.PresenterCallback;

public final class MenuPresenter {
    public final MenuModel menu;
    public final PresenterCallback callback;

    public MenuPresenter(MenuModel menu, PresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }

    /** The overflow menu is never put on screen. */
    public boolean isShowing() {
        return false;
    }
}
