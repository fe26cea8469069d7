/*
 * Robolectric tests for AudioRouter. Each test sets router options, makes the shadowed
 * AudioManager report some outputs, then calls refresh, selectDevice or stop. It then checks two
 * things: the device list the router reports and the state of the AudioSwitch it built. The list
 * is read only after the router's own handler-thread looper has been idled, so queued router work
 * has run before each check.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.runnables.ActionRunnable;

import audioswitch.AudioSwitch;
import audioswitch.BluetoothDevice;
import audioswitch.EarpieceDevice;
import audioswitch.SpeakerDevice;
import audioswitch.WiredDevice;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AudioRouterTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh router and
     * no settings carry over between tests.
     */
    final AudioRouter router = new AudioRouter(RuntimeEnvironment.getApplication());

    List<?> devices() {
        // Idles the router's looper first so that pending refresh, select or stop work has
        // finished before the list is read.
        shadowOf(router.getHandlerThread().getLooper()).idle();
        Object[] report = new Object[1];
        // Runs an ActionRunnable with 9 against the router. The callback stores the event it gets
        // in a one-slot array, because a lambda cannot assign a local variable. The array is read
        // right after run() returns, so the callback must have fired by then.
        new ActionRunnable(9, router, (P4.p) event -> report[0] = event).run();
        return (List<?>) report[0];
    }

    /** The device reports these outputs (AudioDeviceInfo types). */
    static void outputs(int... types) {
        AudioManager manager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        for (int type : types) {
            // The false argument adds each output without notifying the audio device callbacks.
            shadowOf(manager).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(type).build(), false);
        }
    }

    static Map<String, Object> device(String id, String name, boolean selected) {
        // Map equality compares entries, so the key order here does not matter when matching the
        // router's maps.
        return Map.of("id", id, "name", name, "selected", selected);
    }

    /** refresh makes and activates the switch with the router's settings and order. */
    @Test
    public void refreshThenStop() {
        router.setUseSpeakerphone(true);
        router.setAudioMode(3);
        router.setPreferBluetooth(false);
        outputs(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);
        router.refresh();
        // The selected device comes first, and here that is the earpiece even though the speaker
        // was reported first.
        assertEquals(List.of(device("earpiece", "Earpiece", true), device("speaker", "Speakerphone", false)), devices());
        AudioSwitch audioSwitch = router.getSwitch();
        assertTrue(audioSwitch.useSpeakerphone);
        assertEquals(3, audioSwitch.deviceManager.audioMode);
        assertEquals(1, audioSwitch.deviceManager.routingMode);
        // Stop clears the reported list and deactivates the same switch object taken before,
        // leaving it with no selected device.
        router.stop();
        assertEquals(List.of(), devices());
        assertFalse(audioSwitch.active);
        assertNull(audioSwitch.selectedDevice);
    }

    /** A wired headset the device reports is listed; an unknown type throws and changes nothing. */
    @Test
    public void selectDevice() {
        outputs(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        router.refresh();
        router.selectDevice("speaker");
        // Speaker moves to the front once chosen. The rest follow the default order, so wired
        // comes before earpiece even though the earpiece was reported first.
        assertEquals(List.of(device("speaker", "Speakerphone", true), device("wired", "Wired Headset", false), device("earpiece", "Earpiece", false)), devices());
        // An id the router does not know throws, and the earlier speaker choice stays in place.
        assertThrows(IllegalArgumentException.class, () -> router.selectDevice("usb"));
        assertEquals("speaker", router.getSelectedDevice());
        // Automatic drops the manual choice, and the wired headset then comes first because wired
        // ranks above speaker and earpiece in the default order.
        router.selectDevice("automatic");
        assertEquals(device("wired", "Wired Headset", true), devices().get(0));
    }

    /** preferWired wins over preferBluetooth; the selected type goes first. */
    @Test
    public void deviceOrder() {
        // Default order: Bluetooth, wired, speaker, earpiece.
        assertEquals(List.of(BluetoothDevice.class, WiredDevice.class, SpeakerDevice.class, EarpieceDevice.class), router.getDeviceList().getDeviceOrder());
        router.setPreferWired(true);
        assertEquals(List.of(WiredDevice.class, BluetoothDevice.class, SpeakerDevice.class, EarpieceDevice.class), router.getDeviceList().getDeviceOrder());
        router.setPreferWired(false);
        router.setPreferBluetooth(false);
        router.setSelectedDevice("wired");
        // With both preferences off and wired selected, wired moves to the front, Bluetooth
        // follows, and earpiece now comes before speaker.
        assertEquals(List.of(WiredDevice.class, BluetoothDevice.class, EarpieceDevice.class, SpeakerDevice.class), router.getDeviceList().getDeviceOrder());
    }
}
