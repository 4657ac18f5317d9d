// Stand-in for a renamed class of AndroidX CameraX (camera-core): DynamicRange (an encoding and bit depth; SDR is 8-bit standard range).
package app.core;

public final class SdrRange {
    public static final int ENCODING_SDR = 1;
    public static final SdrRange SDR = new SdrRange(ENCODING_SDR, 8);

    public final int encoding;
    public final int bitDepth;

    public SdrRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SdrRange)) {
            return false;
        }
        SdrRange that = (SdrRange) other;
        return encoding == that.encoding && bitDepth == that.bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + Integer.toHexString(System.identityHashCode(this)) + "{encoding=" + encoding + ", bitDepth=" + bitDepth + "}";
    }
}
