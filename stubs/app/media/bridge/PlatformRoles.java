// Stand-in for the platform-side roles of the bridge adapter: media3's DRM session (state, error,
// scheme, crypto config, acquire/release), the Flutter text input method handler and the media
// metadata builder's string put.
package app.media.bridge;

import android.os.Bundle;

import crypto.CryptoSettings;
import drm.DrmEventDispatcher;
import drm.DrmSessionError;
import textinput.EditingState;
import textinput.InputConfiguration;

import java.util.UUID;

public interface PlatformRoles {
    int getState();

    DrmSessionError getError();

    UUID getSchemeUuid();

    CryptoSettings getCryptoConfig();

    boolean requiresSecureDecoder(String mimeType);

    void acquire(DrmEventDispatcher dispatcher);

    void release(DrmEventDispatcher dispatcher);

    void setClient(int client, InputConfiguration configuration);

    void setEditingState(EditingState state);

    void setEditableSizeAndTransform(double width, double height, double[] transform);

    void putString(String key, String value);
}
