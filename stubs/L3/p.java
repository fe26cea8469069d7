// Stand-in for Gson's object constructor.
package L3;

public interface p {
    Object g();
}
