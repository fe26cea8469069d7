// Stand-in for the audio switch library's logger.
package logging;

public final class Logger {
    public Logger(boolean enabled) {
    }
}
