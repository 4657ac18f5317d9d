// Stand-in for a renamed class of ZXing (core): BitMatrix (a 2D grid of bits, as made by the QR encoder).
package app.core;

/**
 * A width x height grid of bits; get(x, y) tells whether the module at column x, row y is set.
 */
public final class BitMatrixWrapper {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public BitMatrixWrapper(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return this.bits[y * this.width + x];
    }

    public void set(int x, int y) {
        this.bits[y * this.width + x] = true;
    }

    /** Sets the bits of the rectangle at (left, top) of the given size. */
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        for (int y = top; y < top + regionHeight; y++) {
            for (int x = left; x < left + regionWidth; x++) {
                set(x, y);
            }
        }
    }
}
