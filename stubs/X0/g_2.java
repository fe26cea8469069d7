// Stand-in for media3's LongArrayQueue: a growing ring e of longs with head a, tail b and size c.
package X0;

import java.util.NoSuchElementException;

public final class g_2 {
    public int a;
    public int b = -1;
    public int c;
    public long[] e = new long[16];

    public void d(long value) {
        if (c == e.length) {
            long[] grown = new long[c * 2];
            for (int n = 0; n < c; n++) {
                grown[n] = e[(a + n) % c];
            }
            e = grown;
            a = 0;
            b = c - 1;
        }
        b = (b + 1) % e.length;
        e[b] = value;
        c++;
    }

    /** Removes and returns the oldest value. */
    public long f() {
        if (c == 0) {
            throw new NoSuchElementException();
        }
        long value = e[a];
        a = (a + 1) % e.length;
        c--;
        return value;
    }
}
