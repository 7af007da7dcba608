package text;

/**
 * Starts a StringBuilder with the given text (the User-Agent built in RetrofitClient).
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static StringBuilder prefix(String start) {
        return new StringBuilder(start);
    }
}
