// Stand-in for the Play Services Continuation.
package L2;

public interface a_2 {
    Object then(r_2 task) throws Exception;
}
