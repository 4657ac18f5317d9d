// Stand-in for a renamed class of Compose UI: unit.IntSizeKt / IntOffsetKt (two ints packed in a long).
package app.core;

/** Two ints, the first in the high and the second in the low 32 bits of a long. */
public final class IntPairs {
    private IntPairs() {
    }

    /** Packs first (e.g. width or x) in the high and second (height or y) in the low 32 bits. */
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
