// Stand-in for the app's Dart side: it starts MainActivity under Robolectric and talks to the native
// channels as the Dart code does, and it does the few things a person does on the device.
// start.sh runs it on standard input; the tests drive it directly.
package dart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import C4.o_2;

import app.bridge.ChannelResult;

import com.android.providers.media.MediaProvider;

import ir.pushcut.pushcut_client.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DartSide {
    /** One answer from native code: a value, an error, or not implemented. */
    public static final class Reply implements ChannelResult {
        /**
         * Any of the three answers sets done, which await polls.
         */
        public boolean done;
        public Object value;
        public String code;
        public String message;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            done = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            done = true;
            this.code = code;
            this.message = message;
        }

        @Override
        public void notImplemented() {
            done = true;
            notImplemented = true;
        }

        @Override
        public String toString() {
            // Not implemented takes precedence, then an error; only otherwise is the value shown.
            return notImplemented ? "not implemented" : code != null ? "error " + code + ": " + message : describe(value);
        }
    }

    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    /** The calls native code made towards the Dart side, as "channel method arguments". */
    public final List<String> received = new ArrayList<>();
    /**
     * The point up to which the main looper has been advanced; each pump advances it by the real
     * time since.
     */
    private long clock = System.nanoTime();
    /** The services running, by class name. */
    public final Map<String, ServiceController> services = new HashMap<>();
    /** The device's media store. */
    public MediaProvider store;
    /** The videos the device's media framework knows: width, height and duration by path. */
    public final Map<String, String[]> videos = new HashMap<>();

    /** Creates MainActivity through Robolectric, as Android does at the app's start. */
    public static DartSide start() {
        return start(null);
    }

    /** Creates MainActivity as Android does when intent opens the app. */
    public static DartSide start(Intent intent) {
        DartSide dart = new DartSide();
        // Registered before the activity is built, so the media store already exists while the
        // activity sets up.
        dart.store = Robolectric.setupContentProvider(MediaProvider.class, "media");
        dart.controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        dart.activity = dart.controller.get();
        // Installed after setup(), so calls native code makes while the activity is being created
        // are not recorded.
        dart.activity.engine.runtime.messenger.dartSide = (channel, call, callback) -> {
            String line = channel + " " + call.a + " " + describe(call.b);
            dart.received.add(line);
            System.out.println("dart <- " + line);
        };
        return dart;
    }

    /** Sends a call as the Dart side does; the reply fills in as the main thread runs. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // send does not wait; the reply may fill in at once or later on the main thread.
        activity.engine.runtime.messenger.fromDart(channel, new o_2(method, arguments), reply);
        return reply;
    }

    /** Sends a call and runs the app until it is answered, for up to ten seconds. */
    public Reply call(String channel, String method, Object arguments) {
        return await(send(channel, method, arguments));
    }

    /** Call arguments from keys and values in turn; none is null. */
    public static Map<Object, Object> args(Object... keysAndValues) {
        Map<Object, Object> map = new HashMap<>();
        // Taken in pairs, so an odd count throws. A repeated key keeps the later value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // No arguments gives null rather than an empty map.
        return keysAndValues.length == 0 ? null : map;
    }

    public Reply await(Reply reply) {
        // 1000 rounds of 10 ms make the ten-second limit. A reply still open after that is
        // returned unfinished, so callers check done.
        for (int i = 0; i < 1000 && !reply.done; i++) {
            pump(10);
        }
        return reply;
    }

    /** Lets background threads work for a while and runs the main thread's due tasks, clock in real time. */
    public void pump(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        long now = System.nanoTime();
        // Main-looper time advances by exactly the real time that has passed, keeping delayed
        // tasks in step with the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock));
        clock = now;
        // Services started or stopped by that work are handled in the same pump.
        runServices();
    }

    /** Android runs the services the app started and ends those it stopped. */
    public void runServices() {
        // Each service is created once per class name; later start intents reuse it and only
        // deliver onStartCommand.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedService()) != null;) {
            services.computeIfAbsent(intent.getComponent().getClassName(), name -> Robolectric.buildService(
                    ReflectionHelpers.loadClass(getClass().getClassLoader(), name).asSubclass(Service.class)).create()).withIntent(intent).startCommand(0, 0);
        }
        for (Intent intent; (intent = shadowOf(activity).getNextStoppedService()) != null;) {
            ServiceController service = services.remove(intent.getComponent().getClassName());
            // Stopping a service that isn't running is ignored.
            if (service != null) {
                service.destroy();
            }
        }
    }

    /** A person answers the last permission request: everything asked for granted, or denied. */
    public void answerPermission(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Results stay 0 (granted) unless denied, when each becomes -1.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Also granted in the app, so later permission checks pass as well.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        // The answer comes back as the permission dialog's result, as Android hands it on.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** A person lets the app read photos and videos. */
    public void grantMedia() {
        // Granted without any prompt; the app sees it on its next check.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    /** A person picks a document in the picker that the app opened last, or cancels it (null). */
    public void pick(Uri document) {
        // Each pick consumes the next activity started for result, which must exist.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, document == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                document == null ? null : new Intent().setData(document));
    }

    public Uri addMedia(String mime, byte[] bytes, String name) throws Exception {
        return addMedia(mime, bytes, name, null);
    }

    /**
     * A person's device holds a photo or video: it goes into the media store as an app puts it there.
     * A video's width, height and duration, when given, go with the stored copy.
     */
    public Uri addMedia(String mime, byte[] bytes, String name, String[] video) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", mime);
        // The MIME prefix decides between the video and image collections.
        Uri uri = resolver.insert(Uri.parse("content://media/external/" + (mime.startsWith("video/") ? "video" : "images") + "/media"), values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        if (video != null) {
            // Registered before the scan below, so the scan can find the video's size and
            // duration.
            video(new File(store.folder, uri.getLastPathSegment()).getPath(), video[0], video[1], video[2]);
        }
        // The store scans the written file.
        resolver.update(uri, new ContentValues(), null, null);
        return uri;
    }

    /** A person opens the app with a link or a notification. */
    public void open(Intent intent) {
        controller.newIntent(intent);
    }

    /**
     * The device's media framework knows the file at path, by its URI or its path, as a video of width by
     * height frames lasting duration milliseconds (when given), with a plain frame of that size at its start.
     */
    public void video(String path, String width, String height, String duration) {
        videos.put(path, new String[] { width, height, duration });
        // A blank ARGB_8888 frame of the given size. A width or height that isn't a positive
        // integer makes this throw.
        Bitmap frame = Bitmap.createBitmap(Integer.parseInt(width), Integer.parseInt(height), Bitmap.Config.ARGB_8888);
        // Registered under both the file URI and the plain path, so the video is known whichever
        // one is used to open it.
        for (DataSource source : List.of(DataSource.toDataSource(activity, Uri.fromFile(new File(path))), DataSource.toDataSource(path))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
            // Without a duration the key is left out, not set empty.
            if (duration != null) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
            }
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        }
    }

    /** A Cast receiver named route comes on offer on the network. */
    public void offerRoute(String route) {
        p1.C_2.getInstance(activity).routes.add(route);
    }

    /** A person picks route in the cast chooser the app shows. */
    public void pickRoute(String route) {
        p1.C_2.getInstance(activity).select(route);
    }

    /** A person cancels the cast chooser that is showing ("cancel"), or it is dismissed ("dismiss"). */
    public void chooser(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing chooser dialog counts; anything else throws so the command fails visibly.
        if (!(dialog instanceof androidx.mediarouter.app.e) || !dialog.isShowing()) {
            throw new IllegalStateException("No cast chooser is showing");
        }
        if (action.equals("cancel")) {
            dialog.cancel();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Gamepad 1 presses ("down CODE") or lets go of ("up CODE") a button, or moves axes ("AXIS=VALUE ...");
     * true when the app took the event.
     */
    public boolean pad(String... words) {
        // A first word without "=" is a button. "down" presses it, and any other word releases it.
        if (!words[0].contains("=")) {
            // Device id 1 with gamepad as the source; the times, repeat, meta state, scan code and
            // flags are all 0.
            return activity.dispatchKeyEvent(new KeyEvent(0, 0, words[0].equals("down") ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP,
                    Integer.parseInt(words[1]), 0, 0, 1, 0, 0, InputDevice.SOURCE_GAMEPAD));
        }
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // Each word sets one axis by number, so "0=0.5 1=-1" puts X at 0.5 and Y at -1.
        for (String word : words) {
            coords.setAxisValue(Integer.parseInt(word.split("=")[0]), Float.parseFloat(word.split("=")[1]));
        }
        // A single pointer from device 1 with joystick as the source.
        return activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] {
                new MotionEvent.PointerProperties() }, new MotionEvent.PointerCoords[] { coords }, 0, 0, 1, 1, 1, 0, InputDevice.SOURCE_JOYSTICK, 0));
    }

    /** The active network gets internet over the given transports (NetworkCapabilities numbers). */
    public void connect(String... transports) {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // Each call starts again from INTERNET alone, so transports from an earlier call are
        // dropped.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        for (String transport : transports) {
            shadowOf(capabilities).addTransportType(Integer.parseInt(transport));
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Reads commands from standard input and prints each answer as it comes; see README. */
    @Test
    public void run() throws Exception {
        DartSide dart = start();
        // A distinct object, so the identity check below can't match an input line that reads
        // "end".
        String end = new String("end");
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // Reading runs on its own thread so the loop keeps pumping. End of input or a read error
        // both enqueue the end marker.
        new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null;) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
            }
            lines.add(end);
        }).start();
        List<Reply> open = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // After the input ends, calls still open get ten more seconds.
        for (long until = Long.MAX_VALUE; System.currentTimeMillis() < until && (until == Long.MAX_VALUE || !open.isEmpty());) {
            // The short poll keeps the app pumping while no input arrives.
            String line = lines.poll(10, TimeUnit.MILLISECONDS);
            if (line == end) {
                until = System.currentTimeMillis() + 10_000;
            } else if (line != null && !line.isBlank() && !line.startsWith("#")) {
                try {
                    String name = dart.command(line.trim(), open);
                    if (name != null) {
                        names.add(name);
                    }
                } catch (Exception e) {
                    // A bad line prints its exception and the loop goes on.
                    System.out.println("? " + e);
                }
            }
            dart.pump(0);
            // names and open stay index-aligned and are removed together. Answers print in the
            // order they complete, not the order sent.
            for (int i = 0; i < open.size();) {
                if (open.get(i).done) {
                    System.out.println(names.remove(i) + " -> " + open.remove(i));
                } else {
                    i++;
                }
            }
        }
    }

    /** Runs one line; a channel call returns its name and joins the open calls. */
    public String command(String line, List<Reply> open) throws Exception {
        // At most four words, so a fourth word such as a media name keeps its spaces.
        String[] words = line.split("\\s+", 4);
        switch (words[0]) {
            case "permission":
                answerPermission(words[1].equals("grant"));
                return null;
            case "pick":
                pick(words.length > 1 ? Uri.parse(words[1]) : null);
                return null;
            case "media":
                File file = new File(words[2]);
                // Any video already described for that path goes with the stored copy.
                System.out.println("media " + addMedia(words[1], Files.readAllBytes(file.toPath()), words.length > 3 ? words[3] : file.getName(),
                        videos.get(words[2])));
                return null;
            case "open":
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])));
                return null;
            case "video":
                String[] video = rest(line);
                video(video[0], video[1], video[2], video.length > 3 ? video[3] : null);
                return null;
            case "route":
                offerRoute(words[1]);
                return null;
            case "select":
                pickRoute(words[1]);
                return null;
            case "chooser":
                chooser(words[1]);
                return null;
            case "pad":
                pad(rest(line));
                return null;
            case "connect":
                connect(rest(line));
                return null;
            case "notification":
                // Only a "url" extra, with no action.
                open(new Intent().putExtra("url", words[1]));
                return null;
            default:
                // A bare name gets the "ir.pushcut/" prefix, so "notifications getToken" goes to
                // "ir.pushcut/notifications".
                String channel = words[0].contains("/") ? words[0] : "ir.pushcut/" + words[0];
                // Everything after the method is one JSON value. Wrapping it in an array lets bare
                // scalars like 5 or "x" parse. With no such value the arguments are null.
                Object arguments = words.length > 2 ? json(new JSONArray("[" + line.split("\\s+", 3)[2] + "]").get(0)) : null;
                open.add(send(channel, words[1], arguments));
                return words[0] + " " + words[1];
        }
    }

    /** The words of a command line after its first. */
    static String[] rest(String line) {
        return java.util.Arrays.stream(line.split("\\s+")).skip(1).toArray(String[]::new);
    }

    /** JSON to the values the Dart codec gives Java; a string "@file:PATH" becomes the file's bytes. */
    public static Object json(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            // A LinkedHashMap keeps keys in the order keys() gives them.
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext();) {
                String key = keys.next();
                map.put(key, json(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(json(((JSONArray) value).get(i)));
            }
            return list;
        }
        if (value instanceof String && ((String) value).startsWith("@file:")) {
            // "@file:" is 6 characters long.
            return Files.readAllBytes(new File(((String) value).substring(6)).toPath());
        }
        // JSON null becomes Java null.
        return value == JSONObject.NULL ? null : value;
    }

    public static String describe(Object value) {
        if (value instanceof byte[]) {
            return "<" + ((byte[]) value).length + " bytes>";
        }
        if (value instanceof String) {
            // Backslashes are escaped before quotes; in the other order the backslashes added for
            // quotes would be doubled again.
            return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Object entry : ((Map) value).entrySet()) {
                // Past the opening brace means an entry is already written, so every entry except
                // the first gets a separator. Keys print unquoted.
                out.append(out.length() > 1 ? ", " : "").append(((Map.Entry) entry).getKey()).append(": ")
                        .append(describe(((Map.Entry) entry).getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (List) value) {
                out.append(out.length() > 1 ? ", " : "").append(describe(item));
            }
            return out.append(']').toString();
        }
        return String.valueOf(value);
    }

    public static void main(String[] args) {
        // Exits 0 only if every test passes. It runs this class's own test, which reads standard
        // input.
        System.exit(JUnitCore.runClasses(DartSide.class).wasSuccessful() ? 0 : 1);
    }
}
