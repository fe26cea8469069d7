// Stand-in for the audio switch library's speakerphone device.
package audioswitch;

public final class SpeakerDevice extends AudioDevice {
    public SpeakerDevice() {
        super("Speakerphone");
    }
}
