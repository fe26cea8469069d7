// Stand-in for the audio switch library's communication device handler.
package communication;

import android.media.AudioManager;
import android.os.Handler;

import logging.Logger;

public final class CommunicationDeviceHandler {
    public CommunicationDeviceHandler(AudioManager audioManager, Handler handler, Logger logger) {
    }
}
