// Stand-in for the Play Services Tasks helper.
package z1;

public final class a_2 {
    // An already-completed task holding the result.
    public static L2.r_2 u(Object result) {
        L2.i source = new L2.i();
        source.b(result);
        return source.a;
    }
}
