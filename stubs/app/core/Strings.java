// Stand-in for an R8 string-concatenation outline of a bundled library.
package app.core;

/** String concatenation. */
public final class Strings {

    private Strings() {
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
