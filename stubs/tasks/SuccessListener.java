// Stand-in for the Play Services OnSuccessListener as the Cast adapter implements it.
package tasks;

public interface SuccessListener extends L2.f_2 {
    void applyCastFlags(Object result);

    default void b(Object result) {
        applyCastFlags(result);
    }
}
