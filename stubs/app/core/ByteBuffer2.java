// Stand-in for a renamed class of the bundled ExoPlayer (ParsableByteArray): a byte array read with a position and limit.
package app.core;

import java.util.Arrays;

/** Bytes data[0..limit) read from position; reads advance the position. */
public final class ByteBuffer2 {
    public byte[] data;
    public int position;
    public int limit;

    public ByteBuffer2() {
        this.data = new byte[0];
    }

    public ByteBuffer2(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Reads from array instead, with limit bytes readable and the position at 0. */
    public void append(byte[] array, int limit) {
        this.data = array;
        this.limit = limit;
        this.position = 0;
    }

    /** Makes limit bytes readable from position 0, allocating a new array when too small. */
    public void setSize(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    /** Grows the array to at least capacity bytes, keeping its contents. */
    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            data = Arrays.copyOf(data, capacity);
        }
    }

    public void setLength(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit);
        }
        this.limit = limit;
    }

    public int remaining() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position);
        }
        this.position = position;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** Copies length bytes from the position into target at offset, and moves past them. */
    public void copyBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
