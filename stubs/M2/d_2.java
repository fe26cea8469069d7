// Stand-in for Guava's function.
package M2;

public interface d_2 {
    Object apply(Object value);
}
