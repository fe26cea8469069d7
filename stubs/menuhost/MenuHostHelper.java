// Stand-in for androidx's menu host helper.
package menuhost;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProviderEntry> providers = new CopyOnWriteArrayList<>();
}
