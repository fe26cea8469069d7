// Stand-in for appcompat's menu builder callback; its two implementers share no method, so their
// overrides sit in PresenterCallback and widget.ItemClickListener.
package menu;

public interface MenuCallback {
}
