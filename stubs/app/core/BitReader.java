// Stand-in for a renamed class of the bundled ExoPlayer (ParsableBitArray): reads bit fields from a byte array.
package app.core;

/** Reads big-endian bit fields from data, up to limit bytes. */
public final class BitReader {
    public byte[] data;
    public int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Moves to the given bit position. */
    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void skipBits(int count) {
        setPosition(getPosition() + count);
    }

    /** Reads count (at most 32) bits as an unsigned value. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            bitOffset++;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }
}
