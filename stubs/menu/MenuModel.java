// Stand-in for appcompat's menu builder.
package menu;

public class MenuModel {
    /** Set once the menu has been closed. */
    public boolean closed;

    /** The menu at the top of this one's tree; a plain menu is its own root. */
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Only marks the menu closed; appcompat's menu builder also tells its presenters.
        closed = true;
    }
}
