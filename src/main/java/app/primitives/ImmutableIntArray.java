/*
 * Holds an int array with a logical length and gives it value semantics: equals, hashCode and
 * toString look only at the first length entries.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0], 0);
    /**
     * Stored by reference, not copied. length must not exceed values.length, since hashCode and
     * toString index the array directly.
     */
    public final int[] values;
    public final int length;

    public ImmutableIntArray(int[] iArr, int i) {
        this.values = iArr;
        this.length = i;
    }

    // The result always starts with a leading 0 before the given values
    public static ImmutableIntArray of(int... iArr) {
        // The result needs one extra slot, so the input may have at most Integer.MAX_VALUE - 1
        // elements; e.g. of(5, 7) gives values [0, 5, 7] with length 3.
        Preconditions.checkArgument(iArr.length <= Integer.MAX_VALUE - 1, "the total number of elements must fit in an int");
        int[] iArr2 = new int[(iArr.length + 1)];
        iArr2[0] = 0;
        System.arraycopy(iArr, 0, iArr2, 1, iArr.length);
        return new ImmutableIntArray(iArr2, iArr2.length);
    }

    public final int get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        return this.values[i];
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof ImmutableIntArray) && ((ImmutableIntArray) obj).length == this.length) {
            for (int i = 0; i < this.length; i++) {
                if (get(i) != ((ImmutableIntArray) obj).get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i2 = 1;
        for (int i3 = 0; i3 < this.length; i3++) {
            // Same 31-based formula as List.hashCode; e.g. [0, 5, 7] gives ((31 + 0) * 31 + 5) *
            // 31 + 7 = 29953.
            i2 = (i2 * 31) + this.values[i3];
        }
        return i2;
    }

    public final String toString() {
        int i = this.length;
        if (i == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(this.values[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
