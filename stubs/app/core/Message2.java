// Stand-in for a renamed class of media3-common (ExoPlayer): ParsableByteArray (a byte array read from a moving position).
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Wraps a byte array with a read position and a limit, reading big-endian values.
 */
public final class Message2 {
    public byte[] bytes;
    public int position;
    public int limit;

    public Message2() {
        this.bytes = new byte[0];
    }

    public Message2(int limit) {
        this.bytes = new byte[limit];
        this.limit = limit;
    }

    public Message2(byte[] data) {
        this.bytes = data;
        this.limit = data.length;
    }

    public Message2(byte[] data, int limit) {
        this.bytes = data;
        this.limit = limit;
    }

    public void reset(int limit) {
        reset(capacity() < limit ? new byte[limit] : bytes, limit);
    }

    public void reset(byte[] data) {
        reset(data, data.length);
    }

    public void reset(byte[] data, int limit) {
        this.bytes = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Grows the array, keeping its content, so that at least size bytes fit. */
    public void ensureCapacity(int size) {
        if (size > capacity()) {
            bytes = Arrays.copyOf(bytes, size);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int remaining() {
        return bytesLeft();
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > bytes.length) {
            throw new IllegalArgumentException();
        }
        this.limit = limit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    public int capacity() {
        return bytes.length;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void skip(int count) {
        skipBytes(count);
    }

    /** Copies length bytes to buffer at offset and moves past them. */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(bytes, position, buffer, offset, length);
        position += length;
    }

    /** Same as readBytes, with the offset and length first. */
    public void readInto(int offset, int length, byte[] buffer) {
        readBytes(buffer, offset, length);
    }

    public int peekUnsignedByte() {
        return bytes[position] & 0xFF;
    }

    public byte readByte() {
        return bytes[position++];
    }

    public int readUnsignedByte() {
        return bytes[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (bytes[position++] & 0xFF) << 8 | (bytes[position++] & 0xFF);
    }

    public int readLittleEndianUnsignedShort() {
        return (bytes[position++] & 0xFF) | (bytes[position++] & 0xFF) << 8;
    }

    public short readShort() {
        return (short) readUnsignedShort();
    }

    public int readUnsignedInt24() {
        return (bytes[position++] & 0xFF) << 16 | (bytes[position++] & 0xFF) << 8 | (bytes[position++] & 0xFF);
    }

    public int readInt() {
        return (bytes[position++] & 0xFF) << 24
                | (bytes[position++] & 0xFF) << 16
                | (bytes[position++] & 0xFF) << 8
                | (bytes[position++] & 0xFF);
    }

    public int readLittleEndianInt() {
        return (bytes[position++] & 0xFF)
                | (bytes[position++] & 0xFF) << 8
                | (bytes[position++] & 0xFF) << 16
                | (bytes[position++] & 0xFF) << 24;
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLittleEndianUnsignedInt() {
        return readLittleEndianInt() & 0xFFFFFFFFL;
    }

    /** Reads an unsigned 32-bit value that must fit an int. */
    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    public long readLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    public String readString(int length) {
        return readString(length, StandardCharsets.UTF_8);
    }

    public String readString(int length, Charset charset) {
        String result = new String(bytes, position, length, charset);
        position += length;
        return result;
    }

    /** Reads a string ending at a zero byte (or the limit) and moves past the terminator. */
    public String readNullTerminatedString() {
        int start = position;
        int end = start;
        while (end < limit && bytes[end] != 0) {
            end++;
        }
        String result = new String(bytes, start, end - start, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return result;
    }
}
