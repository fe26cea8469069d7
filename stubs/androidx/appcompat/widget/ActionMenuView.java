// Stand-in for appcompat's action menu view.
package androidx.appcompat.widget;

import menu.PresenterCallback;
import ui.MenuPresenter;
import widget.ItemClickListener;

public final class ActionMenuView {
    /** The toolbar's menu callback, told when the menu mode changes. */
    public PresenterCallback mMenuBuilderCallback;
    public ItemClickListener mOnMenuItemClickListener;
    public MenuPresenter I;
}
