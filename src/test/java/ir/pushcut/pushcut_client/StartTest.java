/*
 * Runs under Robolectric and checks that each listed channel answers one method call sent from the
 * simulated Dart side, with a reply that finishes and is not notImplemented.
 */
package ir.pushcut.pushcut_client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dart.DartSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Every channel MainActivity registers answers a call of its own. */
    @Test
    public void everyChannelAnswers() {
        DartSide dart = DartSide.start();
        String[][] calls = {
                { "ir.pushcut/chat-gallery", "access" }, { "ir.pushcut/media-save", "requestAccess" },
                { "ir.pushcut/video-cast", "status" }, { "ir.pushcut/video-transform", "transform" },
                { "ir.pushcut/bluetooth", "requestBluetoothPermission" }, { "ir.pushcut/notifications", "notificationsEnabled" },
                { "ir.pushcut/inserted-content", "read" }, { "ir.pushcut/media-open", "openMedia" },
                { "ir.pushcut/call", "configure" }, { "ir.pushcut/keep-alive", "status" },
                { "ir.pushcut/gamepad", "readGamepads" }, { "ir.pushcut/network", "check" } };
        for (String[] call : calls) {
            // Each call is sent with null arguments, so handlers that read named arguments get
            // null for every key.
            DartSide.Reply reply = dart.send(call[0], call[1], null);
            // The bluetooth call waits on a permission prompt, so the test denies it before
            // awaiting; the assertions below then require that even a denial produces a finished
            // answer.
            if (call[0].endsWith("bluetooth")) {
                dart.answerPermission(false);
            }
            dart.await(reply);
            // The channel name is the assertion message, so a failure shows which channel did not
            // answer.
            assertTrue(call[0], reply.done);
            assertFalse(call[0], reply.notImplemented);
        }
    }
}
