// Stand-in for the Flutter engine's method channel: a named channel on the messenger.
package app.channel;

import C4.p;

import app.bridge.ChannelResult;
import app.embedding.MessengerHost;

public final class RemoteInputChannel {
    public final MessengerHost messenger;
    public final String name;

    public RemoteInputChannel(MessengerHost messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Hands this channel's incoming calls to handler; null removes it. */
    public void setHandler(p handler) {
        messenger.setHandler(name, handler);
    }

    /** Calls method on the Dart side; callback, when given, receives its answer. */
    public void invoke(String method, Object arguments, ChannelResult callback) {
        messenger.toDart(name, new C4.o_2(method, arguments), callback);
    }
}
