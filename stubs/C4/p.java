// Stand-in for the Flutter engine's method call handler of a channel.
package C4;

import app.bridge.ChannelResult;

import java.io.IOException;

public interface p {
    void onMethodCall(o_2 call, ChannelResult result) throws IOException;
}
