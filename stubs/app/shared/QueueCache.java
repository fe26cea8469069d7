// Stand-in for the Cast SDK's media queue: the item ids in order, their index, the cached items,
// the ids waiting for their item, and counts of updates, changes and resyncs.
package app.shared;

import android.util.LruCache;
import android.util.SparseIntArray;

import castclient.CastLogger;

import java.util.ArrayList;
import java.util.HashSet;

import queue.QueueItem;

public final class QueueCache {
    public final CastLogger logger = new CastLogger("MediaQueue");
    public ArrayList<Integer> itemIds = new ArrayList<>();
    public final SparseIntArray indexById = new SparseIntArray();
    public final LruCache<Integer, QueueItem> itemCache = new LruCache<>(20);
    public final ArrayList<Integer> pendingIds = new ArrayList<>();
    public final HashSet<Object> listeners = new HashSet<>();
    public int updating, changes, resyncs;

    public void rebuildIndex() {
        indexById.clear();
        for (int i = 0; i < itemIds.size(); i++) {
            indexById.put(itemIds.get(i), i);
        }
    }

    /** Asks for the item of every id not cached. */
    public void refreshItems() {
        for (Integer id : itemIds) {
            if (itemCache.get(id) == null) {
                // This only records the id, while the Cast SDK's media queue also requests the
                // item from the receiver.
                pendingIds.add(id);
            }
        }
    }

    public void beginUpdate() {
        updating++;
    }

    public void endUpdate() {
        updating--;
    }

    public void notifyChanged() {
        changes++;
    }

    /** Asks the receiver for the ids again. */
    public void resync() {
        resyncs++;
    }
}
