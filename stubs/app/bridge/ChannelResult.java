// Stand-in for the Flutter engine's reply to a method call: a value, an error, or not implemented.
package app.bridge;

public interface ChannelResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
