// Stand-in for the flutter_webrtc plugin's audio switch manager.
package com.cloudwebrtc.webrtc.audio;

import audioswitch.AudioDevice;
import audioswitch.AudioSwitch;

public final class AudioSwitchManager {
    public final AudioSwitch audioSwitch;

    public AudioSwitchManager(AudioSwitch audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    /** Selects the first available device of the class; with none, the selection stays. */
    public static void selectAudioOutput(AudioSwitchManager manager, Class type) {
        for (AudioDevice device : manager.audioSwitch.availableDevices) {
            if (device.getClass().equals(type)) {
                manager.audioSwitch.selectedDevice = device;
                return;
            }
        }
    }
}
