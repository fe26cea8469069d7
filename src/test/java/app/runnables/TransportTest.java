/*
 * Checks the event transport pieces around store, a database of pending events grouped by backend
 * and transport name. Its clock reads the mutable now field. Tests drive store through numbered
 * ActionDispatcher kinds and runner wrappers, then check the events table, drop counts, upload
 * callbacks and HTTP exchanges. The 600,000 given to store acts as the maximum event age, as the
 * first test's numbers show.
 */
package app.runnables;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v4.media.session.q_2;

import app.dispatch.TaskDispatcher;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;
import java.util.zip.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    long now = 1_000_000;
    /**
     * now is read through the lambda on each call, so assigning it later moves the store's clock.
     */
    final Z1.g_2 store = new Z1.g_2(RuntimeEnvironment.getApplication(), () -> now, new Z1.a_2(600_000));
    final List<String> seen = new ArrayList<>();

    void event(String backend, String transport, long time) {
        // Each event has a one-byte payload and one metadata pair, k to v.
        store.b(new S1.i(backend), new S1.h_2(transport, time, new byte[]{1}, Map.of("k", "v")));
    }

    Map<Object, Object> drops() {
        // Kind 21 reads the drop metrics. The window's end must equal now, its start is added to
        // seen, and the per-source list is regrouped into transport name to reason counts.
        V1.a_2 metrics = (V1.a_2) new ActionDispatcher(21, store).execute();
        assertEquals(now, ((long[]) metrics.window)[1]);
        seen.add(((long[]) metrics.window)[0] + "");
        Map<Object, Object> bySource = new HashMap<>();
        for (Map.Entry<?, ?> entry : (List<Map.Entry<?, ?>>) metrics.droppedBySource) bySource.put(entry.getKey(), entry.getValue());
        return bySource;
    }

    @Test
    public void oldEventsBecomeDropsUntilMetricsUpload() {
        event("cct", "a", 300_000);
        event("cct", "a", 399_999);
        event("cct", "b", 100);
        event("cct", "a", 400_000);
        // Adds two cache-full drops for a beside the too-old counts the cleanup records.
        store.f(2, V1.c_2.CACHE_FULL, "a");
        // The cleanup removes events older than 600,000 ms at now 1,000,000: those at 100, 300,000
        // and 399,999, 3 in all. The one at 400,000 is exactly 600,000 old and stays.
        assertEquals(3, new ActionDispatcher(22, store).execute());
        assertEquals(1, DatabaseUtils.queryNumEntries(store.a(), "events"));
        assertEquals(Map.of("a", Map.of(V1.c_2.CACHE_FULL, 2L, V1.c_2.MESSAGE_TOO_OLD, 2L),
                "b", Map.of(V1.c_2.MESSAGE_TOO_OLD, 1L)), drops());
        now = 2_000_000;
        // The upload through Y1.k_2 returns null and clears the counts. The next window then
        // starts at 2,000,000, as seen shows.
        assertNull(new ActionDispatcher(23, new Y1.k_2(store)).execute());
        assertEquals(Map.of(), drops());
        assertEquals(List.of("1000000", "2000000"), seen);
    }

    @Test
    public void eachBackendWithPendingEventsIsUploaded() {
        event("cct", "a", 1);
        event("cct", "b", 2);
        event("other", "a", 3);
        // The callback logs backend, attempt and force. cct holds two events but still gets one
        // call with attempt 1 and force false.
        new ActionDispatcher(0, new Y1.l_2(store, (context, attempt, force) -> seen.add(context.a + attempt + force))).execute();
        Collections.sort(seen);
        assertEquals(List.of("cct1false", "other1false"), seen);
    }

    @Test
    public void scheduledEventIsDecoratedStoredAndUploadScheduled() {
        // Only cct resolves to a backend, and work runs inline through Runnable::run.
        TaskDispatcher scheduler = new TaskDispatcher(Runnable::run, name -> name.equals("cct") ? new Q1.c_2(null, 0) : null,
                (context, attempt, force) -> seen.add(context.a), store, store);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        TaskDispatcher.LOG.addHandler(handler);
        S1.h_2 event = new S1.h_2("a", 5, new byte[]{1}, Map.of("k", "v"));
        new MultiTaskRunner(scheduler, new S1.i("cct"), null, event).run();
        // The event for the unregistered backend is only logged, so the table keeps just the cct
        // event.
        new MultiTaskRunner(scheduler, new S1.i("gone"), null, event).run();
        handler.flush();
        TaskDispatcher.LOG.removeHandler(handler);
        assertEquals(List.of("cct"), seen);
        assertEquals(1, DatabaseUtils.queryNumEntries(store.a(), "events"));
        String metadata = DatabaseUtils.stringForQuery(store.a(), "SELECT metadata FROM events", null);
        // Stored metadata holds the event's own pair plus an added sdk-version entry.
        assertTrue(metadata, metadata.contains("\"k\":\"v\"") && metadata.contains("\"sdk-version\":\"35\""));
        assertTrue(log.toString().contains("Transport backend 'gone' is not registered"));
    }

    static Q1.b_2 post(String url, Object encoder) throws IOException {
        // When an encoder is given, it is registered for R1.i in place of the default encoding.
        // The request carries one event, e1, and the api key key.
        Map<Class<?>, Object> encoders = encoder == null ? Map.of() : Map.of(R1.i.class, encoder);
        Q1.c_2 backend = new Q1.c_2(new o1.x_2(new t3.d_2(encoders, Map.of(), null, true)), 5000);
        return new ActionDispatcher(0, backend).postRequest(new q_2(0, new URL(url), new R1.i(List.of("e1")), "key"));
    }

    static String text(Q1.b_2 response) {
        // Flattens a response into code, redirect URL and wait time for one-line comparisons.
        return response.code + " " + response.redirectUrl + " " + response.nextRequestMillis;
    }

    @Test
    public void uploadPostsGzipJsonAndReadsTheAnswer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // For every request the server logs the api key, content type and encoding headers plus
        // the unzipped body. It answers with the status named by the path, a Location header, and
        // a gzip body asking for a 7 ms wait.
        server.createContext("/", exchange -> {
            com.sun.net.httpserver.Headers headers = exchange.getRequestHeaders();
            seen.add(headers.getFirst("X-Goog-Api-Key") + " " + headers.getFirst("Content-Type") + " " + headers.getFirst("Content-Encoding")
                    + " " + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            int code = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(body)) {
                gzip.write("{\"nextRequestWaitMillis\":\"7\"}".getBytes());
            }
            exchange.sendResponseHeaders(code, body.size());
            exchange.getResponseBody().write(body.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // A 200 reads the wait of 7 and no redirect. The redirect codes keep Location and read
            // a wait of 0, and 503 gives neither.
            assertEquals("200 null 7", text(post(base + "200", null)));
            assertEquals(List.of("key application/json gzip {\"logRequest\":[\"e1\"]}"), seen);
            for (int code : new int[]{301, 302, 307}) {
                assertEquals(code + " http://127.0.0.1/next 0", text(post(base + code, null)));
            }
            assertEquals("503 null 0", text(post(base + "503", null)));
            JsonSerializer<R1.i> broken = (value, type, context) -> { throw new JsonParseException("no"); };
            // A serializer that throws while encoding yields code 400.
            assertEquals(400, post(base + "200", broken).code);
        } finally {
            server.stop(0);
        }
        // Opening then closing a loopback socket leaves a port with nothing listening, so the
        // failed connection is reported as 500.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        assertEquals(500, post("http://127.0.0.1:" + closed.getLocalPort() + "/", null).code);
    }

    @Test
    public void intentsReachTheirHandlersAndDeliveryAlwaysCompletes() {
        Intent intent = new Intent("push");
        List<Intent> got = new ArrayList<>();
        new ActionRunnable(6, (F3.l_2) got::add, intent).run();
        L2.i done = new L2.i();
        F3.h_2 failing = delivered -> { got.add(delivered); throw new IllegalStateException(); };
        // The handler gets the intent and then throws. done is still completed, so delivery
        // completes even on failure.
        assertThrows(IllegalStateException.class, new MultiTaskRunner(failing, intent, done, 1)::run);
        assertTrue(done.a.c);
        assertEquals(List.of(intent, intent), got);
    }

    @Test
    public void taskResultsCompleteTheirSources() {
        L2.i ok = new L2.i(), bad = new L2.i();
        // Kind 7 runs the callable and completes the source with its result r or its exception x.
        new ActionRunnable(7, (F3.t_2) () -> "r", ok).run();
        new ActionRunnable(7, (F3.t_2) () -> { throw new IOException("x"); }, bad).run();
        assertEquals("r x", ok.a.e + " " + bad.a.f.getMessage());
        String wakeful = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
        Intent intent = new Intent().putExtra(wakeful, true);
        // Kind 4 removes the wakeful extra from the intent when the task completes.
        new ActionDispatcher(4, intent).o(ok.a);
        assertFalse(intent.hasExtra(wakeful));
        F3.M_2 bind = new F3.M_2(intent);
        // Kind 5 completes bind's own source once the given task is done.
        new ActionDispatcher(5, bind).o(ok.a);
        assertTrue(bind.b.a.c);
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Future<?> timeout = executor.schedule(() -> {}, 1, TimeUnit.HOURS);
        // Kind 0 around a future cancels it when the task completes, so the hour-long timeout
        // never fires.
        new ActionDispatcher(0, timeout).o(ok.a);
        executor.shutdown();
        assertTrue(timeout.isCancelled());
    }

    @Test
    public void finishedJobNeedsNoReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 19 finishes the job and asks for no reschedule.
        new ActionRunnable(19, service, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    /**
     * Its public no-argument constructor cannot be invoked on an abstract class, which fails with
     * InstantiationException.
     */
    public abstract static class Abstract {
        public Abstract() {}
    }

    /**
     * The constructor always throws. The initializer value 1 shows whether any constructor code
     * ran.
     */
    public static final class Throwing {
        public int set = 1;

        public Throwing() {
            throw new IllegalStateException("ctor");
        }
    }

    /**
     * Keeps the first 30 characters of the wrapping message plus the cause's class name, so the
     * check ignores the rest of the message.
     */
    static String fail(int kind, Object target) {
        RuntimeException error = assertThrows(RuntimeException.class, () -> new ActionDispatcher(kind, target).construct());
        return error.getMessage().substring(0, 30) + " " + error.getCause().getClass().getSimpleName();
    }

    @Test
    public void gsonCreatesByConstructorOrAllocator() throws Exception {
        // Kind 10 invokes the given constructor and wraps any failure with its cause. A private
        // constructor, as on Math, gives IllegalAccessException.
        assertEquals(new ArrayList<>(), new ActionDispatcher(10, ArrayList.class.getConstructor()).construct());
        assertEquals("Failed to invoke constructor ' IllegalStateException", fail(10, Throwing.class.getConstructor()));
        assertEquals("Failed to invoke constructor ' InstantiationException", fail(10, Abstract.class.getConstructor()));
        assertEquals("Unexpected IllegalAccessExcept IllegalAccessException", fail(10, Math.class.getDeclaredConstructor()));
        // Kind 0 allocates the class without running a constructor, so set is 0 rather than 1.
        // Class cannot be allocated this way.
        assertEquals(0, ((Throwing) new ActionDispatcher(0, Throwing.class).construct()).set);
        assertEquals("Unable to create instance of c InvocationTargetException", fail(0, Class.class));
    }
}
