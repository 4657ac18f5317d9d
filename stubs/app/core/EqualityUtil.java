// Stand-in for a renamed static helper of the bundled ExoPlayer/Guava copies: null-safe equality (Util.areEqual).
package app.core;

public final class EqualityUtil {

    private EqualityUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
