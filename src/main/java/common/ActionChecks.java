package common;

import android.os.SystemClock;

/**
 * Guards a button against double taps: canProceed is true at most once per second.
 */
public final class ActionChecks {
    private static long lastTime = 0L;

    private ActionChecks() {
    }

    public static boolean canProceed() {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0L && now - lastTime < 1000L) {
            return false;
        }
        lastTime = now;
        return true;
    }
}
