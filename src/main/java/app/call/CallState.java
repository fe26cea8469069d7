package app.call;

/**
 * What the call screen last reported: the room, its title and the microphone and audio state; the
 * keep-alive notification shows it.
 */
public final class CallState {
    public static String roomId = "";
    public static String title = "";
    public static boolean micAvailable;
    public static boolean micMuted;
    public static boolean audioMuted;
}
