/*
 * Static helpers that read big-endian numbers from a ByteBuffer, each advancing the buffer's
 * position by the bytes it consumes.
 */
package app.core;

import java.nio.ByteBuffer;

public abstract class BufferReadUtil {
    public static final TypeHandler INSTANCE;

    static {
        INSTANCE = new TypeHandler(14);
    }

    public static double readFixed2Dot30(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The four bytes form a signed 32-bit value with 30 fraction bits: 0x40 0x00 0x00 0x00 is
        // 2^30, and 2^30 / 2^30 = 1.0.
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 1.073741824E09;
    }

    public static double readFixed16Dot16(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The same signed value with 16 fraction bits: 0x00 0x01 0x80 0x00 is 98304, and 98304 /
        // 65536 = 1.5.
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 65536.0;
    }

    // Reads a signed int and widens it to its unsigned value.
    public static long readUInt32(ByteBuffer byteBuffer) {
        long l = byteBuffer.getInt();
        // For example, a getInt of -1 becomes -1 + 2^32 = 4294967295.
        return l < 0L ? l + 4294967296L : l;
    }

    public static long readUInt64(ByteBuffer byteBuffer) {
        long high = BufferReadUtil.readUInt32(byteBuffer) << 32;
        // The high word comes first; a high word of 1 and a low word of 2 give 4294967298, and a
        // high word of 2^31 or more goes negative and is refused.
        if (high < 0L) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return BufferReadUtil.readUInt32(byteBuffer) + high;
    }
}
