// Stand-in for the Flutter engine's reply to a message sent on a basic message channel.
package C4;

public interface c_2 {
    void reply(Object reply);
}
