// Stand-in for the Flutter engine's event sink
package P4;

public interface p {
    void b(Object event);
}
