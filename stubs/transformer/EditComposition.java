// Stand-in for media3's Composition: sequences of edited media items.
package transformer;

import java.util.List;

import o1.A_2;

public final class EditComposition {
    public final List<List<A_2>> sequences;

    public EditComposition(List<List<A_2>> sequences) {
        this.sequences = sequences;
    }
}
