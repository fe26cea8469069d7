/*
 * Checks the primitive containers: immutable int and long arrays that use only the first length
 * slots of their backing array, a List view over a window of an int array, and the ASCII digit
 * value table.
 */
package app.primitives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PrimitivesTest {
    @Test
    public void ofStartsWithZero() {
        // of puts a 0 before the given values. Equality ignores backing slots past the length, so
        // { 0, 5, 6, 9 } with length 3 is equal.
        ImmutableIntArray array = ImmutableIntArray.of(5, 6);
        assertEquals("[0, 5, 6]", array.toString());
        assertEquals(new ImmutableIntArray(new int[] { 0, 5, 6, 9 }, 3), array);
        // With length 1, index 1 is out of bounds even though the backing array has a second slot.
        assertThrows(IndexOutOfBoundsException.class, () -> new ImmutableLongArray(new long[] { 1, 2 }, 1).get(1));
    }

    @Test
    public void viewSearchesOnlyItsWindow() {
        int[] values = { 7, 1, 2, 7, 1 };
        // The view covers values[1..4), which is 1, 2, 7. Indices are relative to that window, so
        // indexOf(7) is 2 and lastIndexOf(1) is 0.
        IntArrayView view = new IntArrayView(1, 4, values);
        assertEquals(2, view.indexOf(7));
        assertEquals(0, view.lastIndexOf(1));
        // Window [1, 3) holds only 1 and 2, so both 7s lie outside it.
        assertFalse(new IntArrayView(1, 3, values).contains(7));
        assertEquals(Arrays.asList(2, 7), view.subList(1, 3));
        assertEquals(Collections.emptyList(), view.subList(2, 2));
        // An empty sublist at the end is allowed, but an end of 4 passes the view's size of 3.
        assertThrows(IndexOutOfBoundsException.class, () -> view.subList(2, 4));
    }

    @Test
    public void setWritesThroughAndChecksBounds() {
        int[] values = { 1, 2, 3, 4 };
        List<Integer> view = new IntArrayView(2, 4, values);
        // set returns the old value and writes into the shared array, because view index 0 is
        // values[2].
        assertEquals(3, (int) view.set(0, 9));
        assertEquals(9, values[2]);
        assertThrows(IndexOutOfBoundsException.class, () -> view.set(2, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(-1));
    }

    @Test
    public void asciiDigitsCoverDigitsAndBothCases() {
        // Letters map to 10 and up in either case, so b and B are 11 and z is 35. A non-digit such
        // as / gives -1, and the table covers all 128 ASCII codes.
        assertEquals(0, AsciiDigits.DIGIT_VALUES['0']);
        assertEquals(11, AsciiDigits.DIGIT_VALUES['b']);
        assertEquals(11, AsciiDigits.DIGIT_VALUES['B']);
        assertEquals(35, AsciiDigits.DIGIT_VALUES['z']);
        assertEquals(-1, AsciiDigits.DIGIT_VALUES['/']);
        assertTrue(AsciiDigits.DIGIT_VALUES.length == 128);
    }
}
