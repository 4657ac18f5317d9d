// Stand-in for a renamed static helper of the bundled Jetpack Compose UI (unit.Constraints): the four bounds packed
// in a Constraints long. The low 2 bits name which bound got the most bits; maximums are stored plus one, with 0
// meaning unbounded.
package app.core;

public final class ConstraintValues {
    private static final long FOCUS_MASK = 0x3L;
    private static final int[] MIN_HEIGHT_OFFSETS = {15, 17, 18, 20};
    private static final int[] WIDTH_MASK = {0x1FFF, 0x7FFF, 0xFFFF, 0x3FFFF};
    private static final int[] HEIGHT_MASK = {0x3FFFF, 0xFFFF, 0x7FFF, 0x1FFF};
    /** Constraints.Infinity. */
    public static final int INFINITY = Integer.MAX_VALUE;

    private ConstraintValues() {
    }

    private static int focus(long constraints) {
        return (int) (constraints & FOCUS_MASK);
    }

    public static int minWidth(long constraints) {
        return (int) ((constraints >> 2) & WIDTH_MASK[focus(constraints)]);
    }

    public static int maxWidth(long constraints) {
        int width = (int) ((constraints >> 33) & WIDTH_MASK[focus(constraints)]);
        return width == 0 ? INFINITY : width - 1;
    }

    public static int minHeight(long constraints) {
        int focus = focus(constraints);
        return (int) ((constraints >> MIN_HEIGHT_OFFSETS[focus]) & HEIGHT_MASK[focus]);
    }

    public static int maxHeight(long constraints) {
        int focus = focus(constraints);
        int height = (int) ((constraints >> (MIN_HEIGHT_OFFSETS[focus] + 31)) & HEIGHT_MASK[focus]);
        return height == 0 ? INFINITY : height - 1;
    }
}
