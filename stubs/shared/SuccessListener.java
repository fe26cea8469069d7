// Stand-in for the Play Services OnSuccessListener as the bridge adapter implements it.
package shared;

public interface SuccessListener extends L2.f_2 {
    void onSuccess(Object result);

    default void b(Object result) {
        onSuccess(result);
    }
}
