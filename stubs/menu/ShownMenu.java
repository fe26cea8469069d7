// Stand-in for appcompat's cascading popup entry (a menu shown in its own window).
package menu;

public final class ShownMenu {
    public final MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
