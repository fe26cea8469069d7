// Stand-in for Guava's windowed int search (Ints.indexOf over [start, end)), which Guava keeps private.
package search;

public final class IntSearch {
    /** Returns the first index in [start, end) holding target, or -1. */
    public static int indexOf(int target, int start, int end, int[] array) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
