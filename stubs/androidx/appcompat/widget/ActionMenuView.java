// Stand-in for appcompat's action menu view.
package androidx.appcompat.widget;

import ui.MenuPresenter;
import widget.ItemClickListener;

public final class ActionMenuView {
    public ItemClickListener mMenuBuilderCallback;
    public ItemClickListener mOnMenuItemClickListener;
    public MenuPresenter I;
}
