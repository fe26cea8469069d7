// Stand-in for the audio switch library's audio output device.
package audioswitch;

public class AudioDevice {
    public final String name;

    public AudioDevice(String name) {
        this.name = name;
    }
}
