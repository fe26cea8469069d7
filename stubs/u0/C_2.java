// Stand-in for media3's MediaPeriodId: a is the period uid.
package u0;

public final class C_2 {
    public final Object a;

    public C_2(Object a) {
        this.a = a;
    }
}
