/*
 * Decodes zigzag-encoded ints and longs back to signed values, and holds a shared Pool2 created
 * with 4 when the class loads.
 */
package app.core;

public abstract class ZigZag {
    public static final Pool2 pool;

    public static int decodeZigZagInt(final int n) {
        // Example: 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
        return n >>> 1 ^ -(n & 0x1);
    }

    public static long decodeZigZagLong(final long n) {
        return n >>> 1 ^ -(n & 0x1L);
    }

    static {
        pool = new Pool2(4);
    }
}
