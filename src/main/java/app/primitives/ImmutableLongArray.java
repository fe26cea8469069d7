/*
 * Holds a long array with a logical length and compares, hashes and prints only its first length
 * entries.
 */
package app.primitives;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;

import java.io.Serializable;

public final class ImmutableLongArray implements Serializable {
    public static final ImmutableLongArray EMPTY = new ImmutableLongArray(new long[0], 0);
    /**
     * Kept by reference; length must not exceed values.length.
     */
    public final long[] values;
    public final int length;

    public ImmutableLongArray(long[] values, int length) {
        this.values = values;
        this.length = length;
    }

    public final long get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        return this.values[i];
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Arrays of different length are unequal at once; otherwise entries are compared one by
        // one through get.
        if ((obj instanceof ImmutableLongArray) && ((ImmutableLongArray) obj).length == this.length) {
            for (int i = 0; i < this.length; i++) {
                if (get(i) != ((ImmutableLongArray) obj).get(i)) {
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
            // Each long is folded to an int by Guava's Longs.hashCode, which XORs its high and low
            // halves; e.g. [1] gives 31 + 1 = 32.
            i2 = (i2 * 31) + Longs.hashCode(this.values[i3]);
        }
        return i2;
    }

    public final String toString() {
        int i = this.length;
        if (i == 0) {
            return "[]";
        }
        // Five chars per entry is only an initial capacity; the builder grows if needed.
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
