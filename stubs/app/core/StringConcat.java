// Stand-in for a renamed R8 string outline of a bundled library.
package app.core;

public final class StringConcat {

    private StringConcat() {
    }

    /** prefix followed by the value, e.g. "Index < 0: -1". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
