package logging;

/**
 * The app's debug log call; its message was removed from the release build, so it writes
 * nothing.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log() {
    }
}
