// Stand-in for the audio switch library's Bluetooth headset device.
package audioswitch;

public final class BluetoothDevice extends AudioDevice {
    public BluetoothDevice() {
        super("Bluetooth");
    }
}
