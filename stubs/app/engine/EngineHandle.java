// Stand-in for the Flutter engine: its Dart runtime and that runtime's messenger.
package app.engine;

import app.embedding.MessengerHost;

public final class EngineHandle {
    /** Stand-in for the engine's Dart executor. */
    public static final class Runtime {
        public final MessengerHost messenger = new MessengerHost();
    }

    public final Runtime runtime = new Runtime();
}
