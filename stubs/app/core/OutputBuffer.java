// Stand-in for a renamed class of protobuf-lite: CodedOutputStream.ArrayEncoder's buffer (array, position, limit, cached writer).
package app.core;

/** The array a message is serialized into and the current write position. */
public final class OutputBuffer {
    public final byte[] buffer;
    public final int limit;
    public int position;
    /** The writer created for this buffer, reused by later writes. */
    public CodedWriter writer;

    public OutputBuffer(byte[] buffer, int size) {
        if ((size | (buffer.length - size)) < 0) {
            throw new IllegalArgumentException("Array range is invalid. Buffer.length=" + buffer.length + ", offset=0, length=" + size);
        }
        this.buffer = buffer;
        this.limit = size;
    }

    public int spaceLeft() {
        return limit - position;
    }
}
