// Stand-in for a renamed class of media3-container (ExoPlayer): ParsableNalUnitBitArray (reads bits of a NAL unit, skipping emulation prevention bytes).
package app.core;

/**
 * Reads bits from data[offset..limit). A 0x03 byte that follows two 0x00 bytes is an emulation
 * prevention byte and is skipped.
 */
public final class BitBuffer {
    public byte[] data;
    public int byteLimit;
    public int byteOffset;
    public int bitOffset;

    public BitBuffer(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    public void reset(byte[] data, int offset, int limit) {
        this.data = data;
        this.byteOffset = offset;
        this.byteLimit = limit;
        this.bitOffset = 0;
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            byteOffset += shouldSkipByte(byteOffset + 1) ? 2 : 1;
        }
    }

    public void skipBits(int numBits) {
        for (int i = 0; i < numBits; i++) {
            skipBit();
        }
    }

    public boolean canReadBits(int numBits) {
        int oldByteOffset = byteOffset;
        int numBytes = numBits / 8;
        int newByteOffset = byteOffset + numBytes;
        int newBitOffset = bitOffset + numBits - numBytes * 8;
        if (newBitOffset > 7) {
            newByteOffset++;
            newBitOffset -= 8;
        }
        for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < byteLimit; i++) {
            if (shouldSkipByte(i)) {
                newByteOffset++;
                i += 2;
            }
        }
        return newByteOffset < byteLimit || (newByteOffset == byteLimit && newBitOffset == 0);
    }

    public boolean readBit() {
        boolean value = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return value;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    /** Reads an unsigned Exp-Golomb coded value. */
    public int readUnsignedExpGolombCodedInt() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    /** Reads a signed Exp-Golomb coded value. */
    public int readSignedExpGolombCodedInt() {
        int codeNum = readUnsignedExpGolombCodedInt();
        return ((codeNum % 2) == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    private boolean shouldSkipByte(int offset) {
        return 2 <= offset && offset < byteLimit && data[offset] == 3 && data[offset - 2] == 0 && data[offset - 1] == 0;
    }
}
