// Stand-in for appcompat's menu item.
package menu;

public interface MenuEntry {
}
