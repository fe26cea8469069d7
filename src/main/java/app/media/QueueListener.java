/*
 * One listener type whose constructor fixes its role: kind 0 wraps a VideoCastManager, 1 a
 * SessionTracker, 2 a QueueCache and 3 a UiBinder. Most callbacks do nothing for every kind. Only
 * kind 1 acts on onRequestFinished, by appending an entry to the tracker's event log. Only kind 2
 * acts on the item-id and item callbacks, keeping the cache's id list, position index and item
 * cache in step. Kind-2 edits run between beginUpdate and endUpdate. When an id is missing from
 * the index, most of these callbacks call resync and return before beginUpdate, so no update
 * bracket is left open.
 */
package app.media;

import android.util.Log;
import android.util.SparseIntArray;

import queue.QueueItem;
import app.castsession.SessionTracker;
import app.castui.UiBinder;
import castclient.CastLogger;
import app.castutil.IntLists;
import app.shared.QueueCache;

import com.google.android.gms.internal.cast.L_2;
import com.google.android.gms.internal.cast.M_2;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.k2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class QueueListener {
	/**
	 * Fixed by whichever constructor ran; each callback switches on it.
	 */
	public final int kind;
	/**
	 * Cast back to the type matching kind inside each callback.
	 */
	public final Object target;

	/**
	 * Unlike the other three constructors, this one does not null-check its argument.
	 */
	public QueueListener(VideoCastManager videoCastManager) {
		this.kind = 0;
		this.target = videoCastManager;
	}

	public QueueListener(SessionTracker tracker) {
		this.kind = 1;
		Objects.requireNonNull(tracker);
		this.target = tracker;
	}

	public QueueListener(QueueCache cache) {
		this.kind = 2;
		Objects.requireNonNull(cache);
		this.target = cache;
	}

	public QueueListener(UiBinder binder) {
		this.kind = 3;
		Objects.requireNonNull(binder);
		this.target = binder;
	}

	public final void onQueueStarted() {
		switch (this.kind) {
			default:
		}
	}

	public final void onQueuePaused() {
		switch (this.kind) {
			default:
		}
	}

	public final void onQueueStopped() {
		switch (this.kind) {
			default:
		}
	}

	public final void onQueueReset() {
		switch (this.kind) {
			default:
		}
	}

	/**
	 * For kind 1, the numeric arguments are stored in order: first, code, second and third go to
	 * fields b, c, d and e of the new entry.
	 */
	public void onRequestFinished(String name, long first, int code, long second, long third) {
		switch (this.kind) {
			case 1:
				k2_2 eventLog = ((SessionTracker) this.target).eventLog;
				if (eventLog != null) {
					// Only kind 1 records the request, and only when an event log exists.
					a_2 recorder = eventLog.p.A();
					L_2 entry = new L_2(name);
					entry.b = first;
					entry.c = code;
					entry.d = second;
					entry.e = third;
					M_2 event = new M_2(entry);
					event.f = recorder.h;
					recorder.d.add(event);
				}
				return;
			default:
				return;
		}
	}

	public final void onItemUpdated(String name, long first, int code, long second, long third) {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}

	public final void onQueueCleared() {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}

	/**
	 * ArrayList.equals compares element by element, so [3,5,8] received again changes nothing,
	 * while a reordering such as [3,8,5] counts as a change.
	 */
	public void onItemIdsReceived(int[] itemIds) {
		switch (this.kind) {
			case 2:
				ArrayList received = IntLists.toList(itemIds);
				QueueCache cache = (QueueCache) this.target;
				// Only a changed id list resets the cached items
				if (!cache.itemIds.equals(received)) {
					// Order matters here: cached items and pending ids are dropped before the new
					// list is installed, the index is rebuilt from that list, and only then are
					// items refreshed.
					cache.beginUpdate();
					cache.itemCache.evictAll();
					cache.pendingIds.clear();
					cache.itemIds = received;
					cache.rebuildIndex();
					cache.refreshItems();
					cache.endUpdate();
				}
				return;
			default:
				return;
		}
	}

	public final void onItemIdsChanged(int[] itemIds) {
	}

	public void onItemsInserted(int[] itemIds, int beforeItemId) {
		int size;
		switch (this.kind) {
			case 0:
				return;
			case 2:
				// The variable size holds the insertion index. beforeItemId 0 appends at the end.
				// Otherwise the new ids go just before that item: with [3,5,8], inserting [9,10]
				// before 5 uses index 1 and gives [3,9,10,5,8].
				if (beforeItemId == 0) {
					size = ((QueueCache) this.target).itemIds.size();
				} else {
					QueueCache cache = (QueueCache) this.target;
					SparseIntArray indexById = cache.indexById;
					int index = indexById.get(beforeItemId, -1);
					// An anchor missing from the index means the cache is out of step, so it
					// resyncs instead of guessing a position.
					if (index == -1) {
						cache.resync();
						return;
					}
					size = index;
				}
				QueueCache updated = (QueueCache) this.target;
				updated.beginUpdate();
				updated.itemIds.addAll(size, IntLists.toList(itemIds));
				// Rebuilt after addAll because every position from the insertion point onward has
				// shifted.
				updated.rebuildIndex();
				synchronized (updated.listeners) {
					Iterator iterator = updated.listeners.iterator();
					if (iterator.hasNext()) {
						if (iterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
				updated.endUpdate();
				return;
			default:
				return;
		}
	}

	public final void onItemsMoved(int[] itemIds, int beforeItemId) {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}

	public void onItemsRemoved(int[] itemIds) {
		switch (this.kind) {
			case 0:
				return;
			case 2:
				ArrayList positions = new ArrayList();
				for (int i = 0; i < itemIds.length; i++) {
					int itemId = itemIds[i];
					QueueCache cache = (QueueCache) this.target;
					// Cached items for ids before an unknown id stay removed even though the batch
					// then stops with a resync.
					cache.itemCache.remove(itemId);
					int index = cache.indexById.get(itemId, -1);
					if (index == -1) {
						cache.resync();
						return;
					}
					positions.add(Integer.valueOf(index));
				}
				// Sorts the positions in ascending order, so ids found at 4, 1 and 2 give [1,2,4].
				Collections.sort(positions);
				QueueCache updated = (QueueCache) this.target;
				updated.beginUpdate();
				IntLists.toArray(positions);
				updated.notifyChanged();
				updated.endUpdate();
				return;
			default:
		}
	}

	public final void onItemsRemovedAt(int[] itemIds) {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}

	public void onItemsRemovedByIds(int[] itemIds) {
		switch (this.kind) {
			case 0:
				return;
			// Unlike onItemsRemoved, this also deletes each id from the index, removes the ids
			// from itemIds and rebuilds the index. Example: with [3,9,10,5,8], removing [9,5]
			// gives positions [1,3] and the list [3,10,8].
			case 2:
				ArrayList positions = new ArrayList();
				for (int i = 0; i < itemIds.length; i++) {
					int itemId = itemIds[i];
					QueueCache cache = (QueueCache) this.target;
					cache.itemCache.remove(itemId);
					SparseIntArray indexById = cache.indexById;
					int index = indexById.get(itemId, -1);
					if (index == -1) {
						cache.resync();
						return;
					} else {
						// Because entries are deleted as the loop goes, a repeated id such as
						// [5,5] finds nothing the second time and forces a resync.
						indexById.delete(itemId);
						positions.add(Integer.valueOf(index));
					}
				}
				// An empty input array ends here without opening an update bracket.
				if (positions.isEmpty()) {
					return;
				}
				Collections.sort(positions);
				QueueCache updated = (QueueCache) this.target;
				updated.beginUpdate();
				updated.itemIds.removeAll(IntLists.toList(itemIds));
				// Rebuilt after removeAll so that later items move up to close the gaps.
				updated.rebuildIndex();
				IntLists.toArray(positions);
				synchronized (updated.listeners) {
					Iterator iterator = updated.listeners.iterator();
					if (iterator.hasNext()) {
						if (iterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
				updated.endUpdate();
				return;
			default:
				return;
		}
	}

	public final void onItemsRemovedAll(int[] itemIds) {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}

	public void onItemsUpdated(QueueItem[] items) {
		switch (this.kind) {
			case 0:
				return;
			case 2:
				// A HashSet records each position once, so an item sent twice in one batch is
				// reported once.
				HashSet positions = new HashSet();
				QueueCache cache = (QueueCache) this.target;
				ArrayList pending = cache.pendingIds;
				pending.clear();
				int i = 0;
				while (true) {
					int length = items.length;
					SparseIntArray indexById = cache.indexById;
					if (i >= length) {
						Iterator iterator = pending.iterator();
						while (iterator.hasNext()) {
							int position = indexById.get(((Integer) iterator.next()).intValue(), -1);
							if (position != -1) {
								positions.add(Integer.valueOf(position));
							}
						}
						pending.clear();
						ArrayList sorted = new ArrayList(positions);
						// Converts the set into an ascending list, so {7,2} becomes [2,7].
						Collections.sort(sorted);
						QueueCache updated = (QueueCache) this.target;
						updated.beginUpdate();
						IntLists.toArray(sorted);
						updated.notifyChanged();
						updated.endUpdate();
						return;
					}
					QueueItem item = items[i];
					int itemId = item.itemId;
					QueueCache current = (QueueCache) this.target;
					// The item is cached before its id is checked, so an unknown id leaves its
					// item cached while the batch stops with a resync.
					current.itemCache.put(itemId, item);
					int index = indexById.get(itemId, -1);
					if (index == -1) {
						current.resync();
						return;
					} else {
						positions.add(Integer.valueOf(index));
						i++;
					}
				}
			default:
		}
	}

	public final void onItemsUpdatedAt(QueueItem[] items) {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}

	public void onItemsReordered(ArrayList itemIds, ArrayList reorderedIds, int beforeItemId) {
		switch (this.kind) {
			case 0:
				return;
			case 2:
				ArrayList positions = new ArrayList();
				if (beforeItemId == 0) {
					((QueueCache) this.target).itemIds.size();
				} else if (reorderedIds.isEmpty()) {
					QueueCache cache = (QueueCache) this.target;
					CastLogger logger = cache.logger;
					Log.w(logger.tag, logger.format("Received a Queue Reordered message with an empty reordered items IDs list.",
							new Object[0]));
				} else {
					if (((QueueCache) this.target).indexById.get(beforeItemId, -1) == -1) {
						((QueueCache) this.target).indexById.get(((Integer) reorderedIds.get(0)).intValue(), -1);
					}
				}
				Iterator iterator = reorderedIds.iterator();
				while (iterator.hasNext()) {
					int itemId = ((Integer) iterator.next()).intValue();
					QueueCache current = (QueueCache) this.target;
					int index = current.indexById.get(itemId, -1);
					// Every reordered id must have a position before the id list is replaced. A
					// single missing id resyncs and leaves the list untouched.
					if (index == -1) {
						current.resync();
						return;
					}
					positions.add(Integer.valueOf(index));
				}
				QueueCache updated = (QueueCache) this.target;
				updated.beginUpdate();
				// The list passed in is installed directly as the cache's list, and the index is
				// rebuilt from it.
				updated.itemIds = itemIds;
				updated.rebuildIndex();
				synchronized (updated.listeners) {
					Iterator listenerIterator = updated.listeners.iterator();
					if (listenerIterator.hasNext()) {
						if (listenerIterator.next() == null) {
							throw null;
						}
						throw new ClassCastException();
					}
				}
				updated.endUpdate();
				return;
			default:
		}
	}

	public final void onItemsReorderedAt(ArrayList itemIds, ArrayList reorderedIds, int beforeItemId) {
		switch (this.kind) {
			case 0:
				return;
			default:
		}
	}
}
