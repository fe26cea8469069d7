// Stand-in for the audio switch library's switch: it keeps its devices, the selected one and its settings.
package audioswitch;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AudioSwitch {
    public boolean enabled, useSpeakerphone, active;
    public final AudioDeviceManager deviceManager;
    public List deviceOrder;
    public Object listener;
    /** The outputs the device reports, read when the switch activates. */
    public final ArrayList<AudioDevice> availableDevices = new ArrayList<>();
    public AudioDevice selectedDevice;

    public AudioSwitch(AudioDeviceManager deviceManager, List deviceOrder) {
        this.deviceManager = deviceManager;
        setDeviceOrder(deviceOrder);
    }

    public void registerListener(Object listener) {
        this.listener = listener;
    }

    /** Orders the devices by the device order, those of other classes last; while active the first of them is selected. */
    public void setDeviceOrder(List order) {
        deviceOrder = order;
        availableDevices.sort(Comparator.comparingInt(device -> order.contains(device.getClass()) ? order.indexOf(device.getClass()) : order.size()));
        selectedDevice = active && !availableDevices.isEmpty() ? availableDevices.get(0) : null;
    }

    public void activate() {
        active = true;
        availableDevices.clear();
        for (AudioDeviceInfo output : deviceManager.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            AudioDevice device = device(output);
            // A headset reported over both Bluetooth profiles is one device.
            if (availableDevices.stream().noneMatch(known -> known.getClass() == device.getClass() && known.name.equals(device.name))) {
                availableDevices.add(device);
            }
        }
        setDeviceOrder(deviceOrder);
    }

    /** The device class of an output; other outputs are plain devices named by their product. */
    static AudioDevice device(AudioDeviceInfo output) {
        switch (output.getType()) {
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return new SpeakerDevice();
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return new EarpieceDevice();
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                return new WiredDevice();
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                return new BluetoothDevice();
            default:
                return new AudioDevice(String.valueOf(output.getProductName()));
        }
    }

    public void stop() {
        active = false;
        selectedDevice = null;
    }
}
