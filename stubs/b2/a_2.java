// Stand-in for the data transport's clock.
package b2;

public interface a_2 {
    long g();
}
