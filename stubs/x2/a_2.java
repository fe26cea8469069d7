// Stand-in for a shrinker-merged helper class of the bundled libraries.
package x2;

import java.util.List;

import o1.T_2;

public final class a_2 {
    /** Adds the processed inputs and the encoder names that are known to an export result builder. */
    public static void a0(T_2 builder, List inputs, String audioEncoder, String videoEncoder) {
        builder.b.addAll(inputs);
        if (audioEncoder != null) {
            builder.c = audioEncoder;
        }
        if (videoEncoder != null) {
            builder.d = videoEncoder;
        }
    }
}
