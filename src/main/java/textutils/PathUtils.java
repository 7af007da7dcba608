package textutils;

/**
 * Appends two parts to a path being built and returns the whole path.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
