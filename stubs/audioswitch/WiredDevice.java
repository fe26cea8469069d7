// Stand-in for the audio switch library's wired headset device.
package audioswitch;

public final class WiredDevice extends AudioDevice {
    public WiredDevice() {
        super("Wired Headset");
    }
}
