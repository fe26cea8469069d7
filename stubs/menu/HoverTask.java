// Stand-in for appcompat's delayed hover action of a cascading popup.
package menu;

public final class HoverTask implements Runnable {
    public final Object listener;
    /** The menu shown after the hovered one, or null. */
    public final ShownMenu next;
    public final MenuEntry item;
    public final MenuModel menu;

    public HoverTask(Object listener, ShownMenu next, MenuEntry item, MenuModel menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Hovering an item of one menu closes the submenu that was open after it.
        if (next != null) {
            next.menu.close(false);
        }
    }
}
