// Stand-in for media3's MediaPeriodId: the period uid.
package u0;

public final class C_2 {
    public final Object periodUid;

    public C_2(Object periodUid) {
        this.periodUid = periodUid;
    }
}
