// Stand-in for the audio switch library's earpiece device.
package audioswitch;

public final class EarpieceDevice extends AudioDevice {
    public EarpieceDevice() {
        super("Earpiece");
    }
}
