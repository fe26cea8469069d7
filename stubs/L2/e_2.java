// Stand-in for the Play Services OnFailureListener.
package L2;

public interface e_2 {
    void e(Exception failure);
}
