// Stand-in for appcompat's menu item hover listener.
package widget;

import menu.MenuEntry;
import menu.MenuModel;

public interface HoverListener {
    void onItemAdded(MenuModel menu, MenuEntry item);

    void onItemRemoved(MenuModel menu, MenuEntry item);
}
