// Stand-in for the audio switch library's switch for API level 31 and up.
package audioswitch;

import android.content.Context;

import communication.CommunicationDeviceHandler;
import logging.Logger;

import java.util.List;

public final class ModernAudioSwitch extends AudioSwitch {
    public ModernAudioSwitch(Context context, Object focusListener, CommunicationDeviceHandler handler, Logger logger, List deviceOrder, AudioDeviceManager deviceManager, int flags) {
        super(deviceManager, deviceOrder);
    }
}
