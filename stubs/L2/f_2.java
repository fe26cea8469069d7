// Stand-in for the Play Services OnSuccessListener.
package L2;

public interface f_2 {
    void b(Object result);
}
