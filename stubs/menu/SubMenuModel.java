// Stand-in for appcompat's sub-menu builder.
package menu;

public final class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuEntry menuItem;

    public SubMenuModel(MenuModel parentMenu, MenuEntry menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
