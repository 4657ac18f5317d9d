// Stand-in for a renamed R8 string outline helper of bundled libraries.
package app.core;

public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** firstLabel + first + secondLabel + second, e.g. "Index:3, Size:2". */
    public static String join(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
