// Stand-in for the data transport's schedule callback.
package D0;

public interface o_2 {
}
