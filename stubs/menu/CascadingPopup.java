// Stand-in for appcompat's cascading menu popup.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public final class CascadingPopup {
    /** Runs the delayed hover tasks; each is posted with its menu as the token. */
    public final Handler hoverHandler;
    /** The shown menus, the root first and each submenu after its parent. */
    public final ArrayList<ShownMenu> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler hoverHandler) {
        this.hoverHandler = hoverHandler;
    }
}
