/*
 * Each test starts MainActivity through DartSide and sends calls on the notifications, bluetooth
 * and keep-alive channels. It plays the person's part by answering permission prompts, opening
 * links and sending broadcasts. It then checks the replies, the activities the app started, the
 * notifications it posted and the calls that reached the Dart side. The tests use send where a
 * reply must stay open while something else happens, and call where the test only needs the
 * answer, since call runs the main thread until the reply is done.
 */
package ir.pushcut.pushcut_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import dart.DartSide;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceChannelsTest {
    static final String N = "ir.pushcut/notifications", B = "ir.pushcut/bluetooth", K = "ir.pushcut/keep-alive";
    /**
     * JUnit builds a new instance for each test method, so each test gets its own freshly started
     * activity and media store.
     */
    final DartSide dart = DartSide.start();

    /** The person answers the prompt; while one is open, or once granted, the answer is false. */
    @Test
    public void bluetoothPermission() {
        // This uses send rather than call, so the reply stays open while the prompt is up; the
        // second request below is answered false at once instead of waiting.
        DartSide.Reply asked = dart.send(B, "requestBluetoothPermission", null);
        assertEquals(false, dart.call(B, "requestBluetoothPermission", null).value);
        // The grant is fed back as the permission dialog's result, and the open reply fills in on
        // the main-thread pumping that await does.
        dart.answerPermission(true);
        assertEquals(true, dart.await(asked).value);
        assertEquals(false, dart.call(B, "requestBluetoothPermission", null).value);
    }

    /** A newer request answers the older false; the person answers the prompt; once granted, the enabled state. */
    @Test
    public void notificationPermission() {
        // The assert shows that the second request answers the first one false. The second request
        // is left on the prompt that the denial below closes.
        DartSide.Reply older = dart.send(N, "requestPermission", null);
        dart.send(N, "requestPermission", null);
        assertEquals(false, dart.await(older).value);
        dart.answerPermission(false);
        // After a denial, a new request opens a new prompt rather than answering at once, which is
        // why its reply is not done yet.
        DartSide.Reply asked = dart.send(N, "requestPermission", null);
        assertFalse(asked.done);
        dart.answerPermission(true);
        assertEquals(true, dart.await(asked).value);
        // With notifications switched off in the shadow manager, both calls report false even
        // though the permission was granted above.
        shadowOf(dart.activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertEquals(false, dart.call(N, "requestPermission", null).value);
        assertEquals(false, dart.call(N, "notificationsEnabled", null).value);
    }

    /** The settings screen opens; the active chat is kept, and a blank id clears it. */
    @Test
    public void settingsAndActiveChat() {
        dart.call(N, "openNotificationSettings", null);
        Intent settings = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(dart.activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        dart.call(N, "setActiveChat", Map.of("chatId", "c1"));
        assertEquals("c1", z2.e.d);
        // An id made only of spaces counts as blank.
        dart.call(N, "setActiveChat", Map.of("chatId", "  "));
        assertNull(z2.e.d);
    }

    @Test
    public void initialActionHandedOutOnce() {
        // This is a separate DartSide launched by a VIEW intent, the way a link starts the app, so
        // its URL becomes the initial action.
        DartSide linked = DartSide.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x/1")));
        assertEquals("https://x/1", linked.call(N, "consumeInitialAction", null).value);
        assertNull(linked.call(N, "consumeInitialAction", null).value);
    }

    /** The token is kept until deleted; a new one reaches the Dart side as tokenChanged. */
    @Test
    public void tokenKeptUntilDeleted() {
        Object token = dart.call(N, "getToken", null).value;
        assertEquals(token, dart.call(N, "getToken", null).value);
        assertNull(dart.call(N, "deleteToken", null).value);
        Object next = dart.call(N, "getToken", null).value;
        assertNotEquals(token, next);
        // Running the main thread's due tasks records the tokenChanged message in received before
        // the check.
        dart.pump(0);
        assertTrue(dart.received.contains(N + " tokenChanged \"" + next + "\""));
    }

    @Test
    public void actionLinkAndOpenedReachDartSide() {
        // The broadcast reaches the receiver only once the pump below runs the main thread.
        dart.activity.sendBroadcast(new Intent(dart.activity, RoomNotificationActionReceiver.class).putExtra("roomId", "r1").putExtra("action", "mute"));
        dart.pump(0);
        dart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x/l")));
        dart.open(new Intent().putExtra("url", "https://x/n"));
        dart.pump(0);
        // The received list must hold exactly these lines, in the order of the events above, each
        // formatted by describe as "channel method arguments".
        assertEquals(List.of(N + " action {roomId: \"r1\", action: \"mute\"}", N + " link \"https://x/l\"", N + " opened \"https://x/n\""), dart.received);
    }

    /** update starts and stops the service; configure refreshes its notification and cancels the room's incoming call. */
    @Test
    public void keepAliveAndCallState() {
        NotificationManager manager = dart.activity.getSystemService(NotificationManager.class);
        // Only the microphone is switched on; status fills in every other flag as false and
        // recordings as 0.
        dart.call(K, "update", Map.of("microphone", true));
        assertEquals(Map.of("microphone", true, "projection", false, "silenced", false, "recordings", 0), dart.call(K, "status", null).value);
        // This posts an incoming-call notification for room r1, under the id that configure is
        // expected to cancel.
        manager.notify("incoming_callr1".hashCode(), new Notification.Builder(dart.activity, "calls").build());
        dart.call("ir.pushcut/call", "configure", Map.of("roomId", "r1", "title", "Room", "micAvailable", true));
        Notification shown = shadowOf(manager).getNotification(7401);
        assertEquals("Room", shadowOf(shown).getContentTitle());
        assertNull(shadowOf(manager).getNotification("incoming_callr1".hashCode()));
        // An empty map turns everything off; the asserts show that the service state is cleared
        // and notification 7401 is gone.
        dart.call(K, "update", Map.of());
        assertNull(KeepAliveService.state);
        assertNull(shadowOf(manager).getNotification(7401));
    }

    @Test
    public void batteryExemption() {
        // Until the shadow PowerManager marks the package as ignoring battery optimizations, the
        // reply is false.
        assertEquals(false, dart.call(K, "isBatteryExempt", null).value);
        shadowOf(dart.activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(dart.activity.getPackageName(), true);
        assertEquals(true, dart.call(K, "isBatteryExempt", null).value);
        dart.call(K, "requestBatteryExemption", null);
        // The system prompt is checked as the next started activity, with a package: URI for this
        // app.
        Intent prompt = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, prompt.getAction());
        assertEquals("package:" + dart.activity.getPackageName(), prompt.getDataString());
    }
}
