/*
 * These tests feed key and motion events into the activity as gamepad 1 and check capture
 * ownership and the button and trigger state that readGamepads reports. They also set the active
 * network's transports and check the names that the network channel's check call returns.
 */
package ir.pushcut.pushcut_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dart.DartSide;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamepadNetworkTest {
    static final String G = "ir.pushcut/gamepad";
    final DartSide dart = DartSide.start();

    /**
     * This returns true when setGamepadCapture answers without an error. A null owner leaves out
     * the captureId key, because Map.of rejects null values.
     */
    boolean capture(String owner, boolean enabled) {
        return dart.call(G, "setGamepadCapture", owner == null ? Map.of("enabled", enabled) : Map.of("captureId", owner, "enabled", enabled)).code == null;
    }

    /** Only the owner releases capture; a missing or empty owner is refused. */
    @Test
    public void captureOwnership() {
        // With no capture, the activity does not take the button press; once owner a holds
        // capture, the same press is taken.
        assertFalse(dart.pad("down", "96"));
        assertTrue(capture("a", true));
        // A release from b is answered without an error, but a stays the owner.
        assertTrue(capture("b", false));
        assertEquals("a", dart.activity.gamepads.captureOwner);
        assertTrue(dart.pad("down", "96"));
        assertTrue(capture("a", false));
        assertNull(dart.activity.gamepads.captureOwner);
        // A missing id and an empty id are both answered with an error, and no owner is set.
        assertFalse(capture(null, true));
        assertFalse(capture("", true));
        assertNull(dart.activity.gamepads.captureOwner);
    }

    /** Button bits and trigger maxima from buttons, triggers and the hat. */
    @Test
    public void readGamepads() {
        assertEquals(Map.of(), dart.call(G, "readGamepads", null).value);
        dart.pad("down", "96");
        dart.pad("down", "105");
        // The left trigger reads 102, which is 0.4 × 255. That is the larger of the two trigger
        // axes (0.1 and 0.4), scaled to 255.
        dart.pad("17=0.1", "23=0.4", "15=-1");
        assertEquals(Map.of(1, Map.of("buttons", 0x1000 | 0x4 | 0x10000 | 0x20000, "leftTrigger", 102, "rightTrigger", 0xFF)),
                dart.call(G, "readGamepads", null).value);
        dart.pad("up", "105");
        // Each move event carries all of its axes, so this one sets only axis 16 and reads 0 on
        // the trigger axes. The right trigger drops to 0 once button 105 is released.
        dart.pad("16=1");
        assertEquals(Map.of(1, Map.of("buttons", 0x1000 | 0x2, "leftTrigger", 0, "rightTrigger", 0)), dart.call(G, "readGamepads", null).value);
    }

    /** Internet with no named transport is "other". */
    @Test
    public void networkCheck() {
        // Until connect sets capabilities, check reports "none".
        assertEquals(List.of("none"), dart.call("ir.pushcut/network", "check", null).value);
        // Four transport numbers give three names, in an order other than the argument order, so
        // both the naming and the order come from the channel.
        dart.connect("0", "5", "4", "1");
        assertEquals(List.of("wifi", "vpn", "mobile"), dart.call("ir.pushcut/network", "check", null).value);
        dart.connect("2", "3", "10");
        assertEquals(List.of("ethernet", "bluetooth", "satellite"), dart.call("ir.pushcut/network", "check", null).value);
        // Internet with no transport at all reports "other".
        dart.connect();
        assertEquals(List.of("other"), dart.call("ir.pushcut/network", "check", null).value);
    }
}
