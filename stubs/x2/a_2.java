// Stand-in for a shrinker-merged helper class of the bundled libraries.
package x2;

import java.util.List;

import o1.T_2;

public final class a_2 {
    /**
     * Would add the processed inputs and the known encoder names to an export result builder; nothing
     * reads them, so the builder keeps none.
     */
    public static void a0(T_2 builder, List inputs, String audioEncoder, String videoEncoder) {
    }
}
