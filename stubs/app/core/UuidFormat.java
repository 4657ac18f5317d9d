// Stand-in for a renamed class of the ads SDK (play-services-ads): the hex digits used to format ids.
package app.core;

/** Characters of the id format. */
public final class UuidFormat {

    /** Lower-case hexadecimal digits. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private UuidFormat() {
    }
}
