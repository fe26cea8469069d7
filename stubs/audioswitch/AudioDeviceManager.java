// Stand-in for the audio switch library's device manager: it keeps the switch's modes and the device's AudioManager.
package audioswitch;

import android.content.Context;
import android.media.AudioManager;

import logging.Logger;

public final class AudioDeviceManager {
    public int selectionMode, routingMode, audioMode, wiredMode, bluetoothMode;
    public final AudioManager audioManager;

    public AudioDeviceManager(Context context, Logger logger, AudioManager audioManager, Object focusListener) {
        this.audioManager = audioManager;
    }
}
