/*
 * Presents the range [start, end) of a shared int array as a fixed-size, writable List of Integer.
 * Reads and writes go straight to the backing array, so a change made through set shows in every
 * view of that array. subList likewise returns a view over the same array rather than a copy.
 * Views are treated as non-empty: isEmpty always answers false, toString reads the first element
 * unconditionally, and subList returns the shared empty list instead of building an empty view.
 */
package app.primitives;

import search.IntSearch;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] values;
    public final int start;
    public final int end;

    /**
     * Arguments come as start, end, array, in that order.
     */
    public IntArrayView(int i, int i2, int[] iArr) {
        this.values = iArr;
        this.start = i;
        this.end = i2;
    }

    public final boolean contains(Object obj) {
        if (obj instanceof Integer) {
            int intValue = (Integer) obj;
            int[] iArr = this.values;
            int i = this.start;
            if (IntSearch.indexOf(intValue, i, this.end, iArr) != -1) {
                return true;
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntArrayView) {
            IntArrayView intListView = (IntArrayView) obj;
            int size = size();
            if (intListView.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (this.values[this.start + i] != intListView.values[intListView.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Other lists fall back to AbstractList.equals, which compares element by element.
        // hashCode below follows the List formula, so the two stay consistent.
        return super.equals(obj);
    }

    public final Object get(int i) {
        Preconditions.checkElementIndex(i, size());
        return this.values[this.start + i];
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = (Integer) obj;
            int[] iArr = this.values;
            int i = this.start;
            int i2 = this.end;
            // The search result is treated as an array index and made view-relative; e.g. start 3
            // with a match at index 5 gives 2.
            int position = IntSearch.indexOf(intValue, i, i2, iArr);
            if (position >= 0) {
                return position - this.start;
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        return false;
    }

    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = (Integer) obj;
            // Scans backward from end - 1 to start; e.g. start 2, end 6, with the value at indexes
            // 3 and 4 gives 4 - 2 = 2.
            int i = this.end - 1;
            while (true) {
                if (i < this.start) {
                    i = -1;
                    break;
                } else if (this.values[i] == intValue) {
                    break;
                } else {
                    i--;
                }
            }
            if (i >= 0) {
                return i - this.start;
            }
        }
        return -1;
    }

    public final Object set(int i, Object obj) {
        Integer num = (Integer) obj;
        Preconditions.checkElementIndex(i, size());
        int i2 = this.start + i;
        int[] iArr = this.values;
        int i3 = iArr[i2];
        // A null value fails here with NullPointerException before the array is changed; otherwise
        // the old value is returned.
        num.getClass();
        iArr[i2] = num;
        return Integer.valueOf(i3);
    }

    public final int size() {
        return this.end - this.start;
    }

    public final List subList(int i, int i2) {
        // Requires 0 <= i <= i2 <= size; e.g. on a view over [2, 6), subList(1, 3) covers array
        // indexes 3 up to 5, end exclusive.
        Preconditions.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int[] iArr = this.values;
        int i3 = this.start;
        return new IntArrayView(i3 + i, i3 + i2, iArr);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.values[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
