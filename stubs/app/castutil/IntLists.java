// Stand-in for the Cast SDK's int array and list conversions.
package app.castutil;

import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

public final class IntLists {
    public static ArrayList<Integer> toList(int[] values) {
        return new ArrayList<>(Ints.asList(values));
    }

    public static int[] toArray(List<Integer> values) {
        return Ints.toArray(values);
    }
}
