// Stand-in for media3's consumer.
package Z;

public interface j_2 {
    void accept(Object value);
}
