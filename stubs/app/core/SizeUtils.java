// Stand-in for a renamed static helper of the bundled Jetpack Compose UI geometry (Size): a width and height packed
// as two float bit patterns in a long (width in the upper 32 bits).
package app.core;

public final class SizeUtils {
    /** Size.Zero. */
    public static final long zero = 0L;

    private SizeUtils() {
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) (size & 0xffffffffL));
    }
}
