// Stand-in for the audio switch library's switch: it keeps its devices, the selected one and its settings.
package audioswitch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AudioSwitch {
    public boolean enabled, useSpeakerphone, active;
    public final AudioDeviceManager deviceManager;
    public List deviceOrder;
    public Object listener;
    /** The phone's own outputs; a wired or Bluetooth headset is added when it connects. */
    public final ArrayList<AudioDevice> availableDevices = new ArrayList<>(List.of(new SpeakerDevice(), new EarpieceDevice()));
    public AudioDevice selectedDevice;

    public AudioSwitch(AudioDeviceManager deviceManager, List deviceOrder) {
        this.deviceManager = deviceManager;
        setDeviceOrder(deviceOrder);
    }

    public void registerListener(Object listener) {
        this.listener = listener;
    }

    /** Orders the devices by the device order; while active the first of them is selected. */
    public void setDeviceOrder(List order) {
        deviceOrder = order;
        availableDevices.sort(Comparator.comparingInt(device -> order.indexOf(device.getClass())));
        selectedDevice = active && !availableDevices.isEmpty() ? availableDevices.get(0) : null;
    }

    public void activate() {
        active = true;
        setDeviceOrder(deviceOrder);
    }

    public void stop() {
        active = false;
        selectedDevice = null;
    }
}
