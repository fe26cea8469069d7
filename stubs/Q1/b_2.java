// Stand-in for the data transport's HTTP response: code a, redirect location b, next request wait c (ms).
package Q1;

import java.net.URL;

public final class b_2 {
    public final int a;
    public final URL b;
    public final long c;

    public b_2(int a, URL b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
