package app.core;

/**
 * {@link ByteString} backed by a range of a byte array.
 */
public final class ByteArraySlice extends ByteString {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int start, int length) {
        super(bytes);
        checkOffsetAndCount(start, start + length, bytes.length);
        this.offset = start;
        this.length = length;
    }

    @Override
    public final int getLength() {
        return length;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final byte get(int index) {
        // Negative when index is below zero or not below length.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringConcat.concat(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringFormatter.format(index, length, "Index > length: ", ", "));
        }
        return bytes[offset + index];
    }

    @Override
    public final byte getUnchecked(int index) {
        return bytes[offset + index];
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, offset, target, 0 /* targetOffset */, count);
    }
}
