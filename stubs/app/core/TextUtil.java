// Stand-in for a renamed class of Play services (play-services-basement): Strings.isEmptyOrWhitespace-style text check.
package app.core;

/** Text checks. */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
