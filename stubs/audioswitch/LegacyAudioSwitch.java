// Stand-in for the audio switch library's switch for releases before API level 31.
package audioswitch;

import android.content.Context;
import android.media.AudioManager;

import logging.Logger;

import java.util.List;

public final class LegacyAudioSwitch extends AudioSwitch {
    public LegacyAudioSwitch(Context context, boolean loggingEnabled, Object focusListener, List deviceOrder) {
        super(new AudioDeviceManager(context, new Logger(loggingEnabled), (AudioManager) context.getSystemService(Context.AUDIO_SERVICE), focusListener), deviceOrder);
    }
}
