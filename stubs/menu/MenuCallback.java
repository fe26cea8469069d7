// Stand-in for appcompat's menu builder callback; its calls, onMenuItemSelected and onMenuModeChange,
// are declared in PresenterCallback and widget.ItemClickListener, the types its callers hold.
package menu;

public interface MenuCallback {
}
