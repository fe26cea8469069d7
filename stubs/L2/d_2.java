// Stand-in for the Play Services OnCompleteListener.
package L2;

public interface d_2 {
    void o(r_2 task);
}
