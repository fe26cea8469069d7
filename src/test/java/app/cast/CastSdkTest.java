/*
 * Robolectric tests that call the app's Cast adapters directly. QueueListener keeps a shared
 * QueueCache in step with the receiver's queue events. MultiAdapter reports request results and
 * validates media. CastCallbackAdapter applies Cast flags to analytics preferences and forwards
 * session, artwork and listener calls. StateUpdater pushes session and enabled changes. Most tests
 * build objects by hand, fire one callback and assert on the fields it changed.
 */
package app.cast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.Bundle;
import app.castsession.SessionTracker;
import app.media.*;
import app.media.bridge.MultiAdapter;
import app.shared.QueueCache;
import castclient.CastClient;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.cast.*;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import queue.QueueItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastSdkTest {
	/**
	 * Prefixes from which every Cast flag key and analytics preference key in this class is built.
	 */
	private static final String C = "com.google.android.gms.cast.", F = C + "FLAG_", T = "feature_usage_timestamp_",
			D = T + "detected_feature_", R = T + "reported_feature_CAST_CONTEXT";
	private final android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
	private final QueueCache cache = new QueueCache();
	/**
	 * The listener writes into this cache, and the tests then inspect the cache's fields directly.
	 */
	private final QueueListener queue = new QueueListener(cache);

	private static int[] ids(int... ids) {
		return ids;
	}

	private static ArrayList<Integer> list(Integer... ids) {
		return new ArrayList<>(List.of(ids));
	}

	private static QueueItem[] items(int id) {
		// A one-element array holding a queue item built around the given id.
		return new QueueItem[] {new QueueItem(null, id, true, 0, 0, 0, null, null)};
	}

	@Test
	public void queueCacheFollowsTheReceiver() {
		queue.onItemIdsReceived(ids(1, 2, 3));
		cache.itemCache.put(2, items(2)[0]);
		// Receiving the same id list again keeps cached items whose ids are still present, so item
		// 2 survives.
		queue.onItemIdsReceived(ids(1, 2, 3));
		assertNotNull(cache.itemCache.get(2));
		// The second argument is the id to insert before, and 0 appends. Trace: 1,2,3 becomes
		// 1,2,3,4, then 5 and 6 go before 2, giving 1,5,6,2,3,4.
		queue.onItemsInserted(ids(4), 0);
		queue.onItemsInserted(ids(5, 6), 2);
		assertEquals(List.of(1, 5, 6, 2, 3, 4), cache.itemIds);
		// Removing 5 and 3 leaves 1,6,2,4, so the index map puts id 2 at position 2.
		queue.onItemsRemovedByIds(ids(5, 3));
		assertEquals(List.of(1, 6, 2, 4), cache.itemIds);
		assertEquals(2, cache.indexById.get(2));
		// onItemsRemoved evicts item 2 from the item cache.
		queue.onItemsRemoved(ids(2));
		assertNull(cache.itemCache.get(2));
		queue.onItemsUpdated(items(4));
		// Reordering to 4,1,6,2 moves id 4 to index 0.
		queue.onItemsReordered(list(4, 1, 6, 2), list(4), 1);
		assertEquals(0, cache.indexById.get(4));
		// A fresh id list is held in pendingIds, and by this point the item cache is empty with no
		// resync counted.
		queue.onItemIdsReceived(ids(7));
		assertEquals(List.of(7), cache.pendingIds);
		assertEquals(List.of(0, 0, 2, 0), List.of(cache.itemCache.size(), cache.resyncs, cache.changes, cache.updating));
	}

	@Test
	public void unknownIdsResync() {
		queue.onItemIdsReceived(ids(1, 2));
		// Five events name an unknown id and each counts one resync without changing the list:
		// insert before 9, update of 9, removal of 9, reorder with 9, and removal by 2 and 9. The
		// empty removal counts nothing. The update still caches the known item 1.
		queue.onItemsInserted(ids(3), 9);
		queue.onItemsUpdated(new QueueItem[] {items(1)[0], items(9)[0]});
		queue.onItemsRemoved(ids(9));
		queue.onItemsReordered(list(2, 1), list(9), 0);
		queue.onItemsRemovedByIds(ids(2, 9));
		queue.onItemsRemovedByIds(ids());
		assertEquals(List.of(1, 2), cache.itemIds);
		assertNotNull(cache.itemCache.get(1));
		assertEquals(List.of(5, 0), List.of(cache.resyncs, cache.changes));
		// Listeners built around a null manager or a UI binder must take events without throwing.
		new QueueListener((VideoCastManager) null).onItemsRemovedByIds(ids(1));
		new QueueListener(new app.castui.UiBinder()).onItemsUpdated(items(1));
	}

	@Test
	public void requestResultSetOnceAndListenersTold() {
		var client = new h2.h_2(new g2.c_2("tv"));
		var tracker = new SessionTracker();
		var log = (tracker.eventLog = new k2_2()).p;
		log.h = 42;
		// Two listeners are added, but only the first tracker's event log is read.
		client.addListener(new QueueListener(tracker));
		client.addListener(new QueueListener(new SessionTracker()));
		var request = new remote.LoadMediaRequest(client, null);
		// The replace call sets the result status to 2103, and the later completion with code 0
		// does not overwrite it.
		new MultiAdapter(request).onRequestReplaced("q", 7, 100, 2);
		new MultiAdapter(request).onRequestCompleted("load", 8, 0, null, 5, 1);
		assertEquals(2103, request.result.getStatus().statusCode);
		L_2 replaced = log.d.get(0).a, completed = log.d.get(1).a;
		// The value 42 put on the log beforehand shows up on the completed entry.
		assertEquals(List.of("q", 7L, 2103, 100L, 2L, "load", 0, 42L), List.of(replaced.a, replaced.b, replaced.c,
				replaced.d, replaced.e, completed.a, completed.c, log.d.get(1).f));
	}

	/**
	 * Returns the first word of the validation message, which names the field that failed.
	 */
	private static String invalid(String json) {
		return assertThrows(IllegalArgumentException.class, () -> new MultiAdapter(new JSONObject(json)).validateMedia())
				.getMessage().split(" ")[0];
	}

	@Test
	public void queueItemsValidated() throws Exception {
		var media = new MediaInfo(new JSONObject("{contentId: 'u'}"));
		// A valid MediaInfo passes and is kept as the very same object.
		assertSame(media, new MultiAdapter(media).validateMedia().media);
		assertThrows(IllegalArgumentException.class, () -> new MultiAdapter((MediaInfo) null));
		String m = "{media: {contentId: 'u'}, ";
		// Missing media fails on media. A negative or non-numeric time fails on its own field, and
		// preloadTime is checked both ways.
		assertEquals(List.of("media", "startTime", "playbackDuration", "preloadTime", "preloadTime"),
				List.of(invalid("{}"), invalid(m + "startTime: -1}"), invalid(m + "playbackDuration: 'NaN'}"),
						invalid(m + "preloadTime: -1}"), invalid(m + "preloadTime: 'NaN'}")));
	}

	/**
	 * Resets three static fields so every run starts alike, puts the flags on the cast client and
	 * passes them to CastCallbackAdapter.b. It then idles the main looper so posted work has run
	 * before g1_2.k is read.
	 */
	private y0_2 reporterAfter(Bundle flags) {
		g1_2.k = null;
		U1_2.a = null;
		y0_2.k = true;
		var setup = new session.CastSetup();
		setup.context = context;
		setup.castClient = new CastClient();
		setup.castClient.flags.putBundle(C + "DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", flags);
		new CastCallbackAdapter(0, setup).b(flags);
		shadowOf(getMainLooper()).idle();
		return g1_2.k.a;
	}

	@Test
	public void castFlagsSetUpAnalytics() {
		String name = context.getPackageName(), packageKey = "feature_usage_package_name";
		var prefs = context.getSharedPreferences(name + ".client_cast_analytics_data", 0);
		long day = 86400000L, now = System.currentTimeMillis();
		// Seeds the preferences with the current version and package, a detected feature 15 days
		// old, one a day old, and a report time one day ago.
		prefs.edit().putString("feature_usage_sdk_version", g1_2.j).putString(packageKey, name)
				.putLong(D + "OLD", now - 15 * day).putLong(D + "NEW", now - day).putLong(R, now - day).commit();
		var flags = new Bundle();
		flags.putBoolean(F + "CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", true);
		flags.putBoolean(F + "CLIENT_SESSION_ANALYTICS_ENABLED", true);
		flags.putBoolean(F + "CLIENT_ANALYTICS_ENABLED", true);
		flags.putLong(F + "FIRELOG_UPLOAD_MODE", 3);
		flags.putLong(F + "ANALYTICS_LOGGING_BUCKET_SIZE", 30);
		var reporter = reporterAfter(flags);
		assertEquals(List.of(1, 2, 30L, 5L), List.of(((Bundle) reporter.f).size(), reporter.i, reporter.e, reporter.h.timeoutSeconds));
		assertTrue(y0_2.k && U1_2.a != null);
		// The 15-day entry is dropped and the one-day entry kept. No CAST_CONTEXT detection is
		// added, and the report time stays a day ago.
		assertEquals(List.of(false, true, false, now - day), List.of(prefs.contains(D + "OLD"), prefs.contains(D + "NEW"),
				prefs.contains(D + "CAST_CONTEXT"), prefs.getLong(R, 0)));
		// Second run with a different stored package, session analytics mode 0, and upload mode
		// and client analytics flags removed.
		prefs.edit().putString(packageKey, "other").commit();
		flags.putInt(F + "CLIENT_SESSION_ANALYTICS_MODE", 0);
		flags.remove(F + "FIRELOG_UPLOAD_MODE");
		flags.remove(F + "CLIENT_ANALYTICS_ENABLED");
		reporter = reporterAfter(flags);
		// This run leaves reporter.f null, reporter.i at 1, y0_2.k false and U1_2.a null.
		assertTrue(reporter.f == null && reporter.i == 1 && !y0_2.k && U1_2.a == null);
		// The stored package name is written back, the remaining detected entry is cleared, and
		// the report time moves to now or later.
		assertEquals(name, prefs.getString(packageKey, null));
		assertTrue(!prefs.contains(D + "NEW") && prefs.getLong(R, 0) >= now);
	}

	@Test
	public void sessionCalls() {
		var client = new CastClient();
		var call = support.CallBuilder.create();
		call.call = new CastCallbackAdapter(0, new castapi.ReceiverClient());
		var task = (L2.r_2) client.execute(0, call.build());
		// Executing one call records service calls 18 then 17, in that order, and the task ends
		// with task.c set and task.e null.
		assertEquals(List.of(18, 17), client.client.service.calls);
		assertTrue(task.c && task.e == null);
		var session = new app.session.SessionController();
		var host = new app.embedding.MessengerHost();
		var holder = new app.delegates.DelegateHolder();
		holder.callback = new CastCallbackAdapter(0, session);
		host.delegate = session.owner = holder;
		// A false run makes no connection. A true run makes one, and a second true run keeps that
		// same object instead of making another.
		new StateUpdater(host, null, false).run();
		assertNull(session.connection);
		new StateUpdater(host, null, true).run();
		Object connection = session.connection;
		new StateUpdater(host, null, true).run();
		assertTrue(connection != null && session.connection == connection);
	}

	@Test
	public void artworkListenersAndSessionToken() {
		var loader = new artwork.ArtworkLoader();
		var bitmap = Bitmap.createBitmap(160, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		new CastCallbackAdapter(loader).onThumbnailReady(bitmap);
		bitmap = loader.bitmap;
		// The 160x40 red thumbnail comes back 90 px high, with red in the middle rows and clear
		// pixels above and below.
		assertEquals(List.of(90, 0, Color.RED, 0),
				List.of(bitmap.getHeight(), bitmap.getPixel(80, 20), bitmap.getPixel(80, 45), bitmap.getPixel(80, 70)));
		var registry = new listeners.ListenerRegistry();
		registry.observers.add(new observers.Observer(3, loader));
		registry.observers.add(new observers.Observer(1, null));
		// Of the two observers, only the one holding the loader leads to a refresh, and it is
		// counted once.
		new CastCallbackAdapter(registry).notifyListeners();
		assertEquals(1, loader.refreshes);
		registry.legacyListeners.add("old");
		// Once a legacy listener is registered, notifyListeners throws IllegalStateException.
		assertThrows(IllegalStateException.class, new CastCallbackAdapter(registry)::notifyListeners);
		var session = new android.support.v4.media.session.m_2();
		var controller = new CastCallbackAdapter(context, new android.support.v4.media.session.q_2(0, session, null, null)).target;
		// The controller built from the session wrapper holds session.b itself as its token.
		assertSame(session.b, ((android.support.v4.media.session.g_2) controller).token);
	}

	@Test
	public void enabledChangeSentOnce() {
		var player = new e0.D_2();
		var sent = new ArrayList<String>();
		player.m.listeners.add((id, event) -> sent.add(id + "=" + ((app.player.EnabledChangedEvent) event).enabled));
		var relay = new app.runnables.PlayerRelay(null, new e0.y(player));
		new StateUpdater(relay, true).run();
		new StateUpdater(relay, true).run();
		new StateUpdater(relay, false).run();
		// Enabled true sent twice goes out only once, then false goes out. Both events carry id
		// 23.
		assertEquals(List.of("23=true", "23=false"), sent);
	}
}
