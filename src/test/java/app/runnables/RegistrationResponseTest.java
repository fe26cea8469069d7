/*
 * Checks how a registration reply becomes a result. A task source completed with a Bundle, or
 * failed with an exception, is passed to then. then returns the token or unregistered value, or
 * throws an IOException.
 */
package app.runnables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationResponseTest {
    /**
     * Completes a task source with a Bundle holding at most one key, then reads it back through
     * then. A null key leaves the Bundle empty.
     */
    private static Object read(String key, String value) throws IOException {
        L2.i source = new L2.i();
        Bundle response = new Bundle();
        if (key != null) {
            response.putString(key, value);
        }
        source.b(response);
        return new ActionDispatcher(0, null).then(source.a);
    }

    @Test
    public void readsTokenOrError() throws IOException {
        assertEquals("token-1", read("registration_id", "token-1"));
        assertEquals("old", read("unregistered", "old"));
        // RST is reported as INSTANCE_ID_RESET and TIMEOUT is passed through. A Bundle with none
        // of the keys becomes SERVICE_NOT_AVAILABLE.
        assertEquals("INSTANCE_ID_RESET", assertThrows(IOException.class, () -> read("error", "RST")).getMessage());
        assertEquals("TIMEOUT", assertThrows(IOException.class, () -> read("error", "TIMEOUT")).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> read(null, null)).getMessage());
    }

    @Test
    public void failedTaskRethrowsItsIOException() {
        L2.i source = new L2.i();
        // A task failed with an IOException makes then rethrow an IOException with the same
        // message.
        source.a(new IOException("offline"));
        assertEquals("offline", assertThrows(IOException.class, () -> new ActionDispatcher(0, null).then(source.a)).getMessage());
    }
}
