// Stand-in for a renamed class of protobuf-lite: ByteString (LiteralByteString).
package app.core;

import java.util.Arrays;

/** An immutable sequence of bytes backed by an array. */
public class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    /** Checks that [start, end) is a valid range of a sequence of the given size; returns its length. */
    public static int checkOffsetAndCount(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public int getLength() {
        return bytes.length;
    }

    public int getOffset() {
        return 0;
    }

    public int size() {
        return getLength();
    }

    public byte get(int index) {
        return bytes[getOffset() + index];
    }

    public byte getUnchecked(int index) {
        return bytes[getOffset() + index];
    }

    /** Copies the first count bytes into target from index 0. */
    public void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, getOffset(), target, 0, count);
    }

    public byte[] toByteArray() {
        return Arrays.copyOfRange(bytes, getOffset(), getOffset() + getLength());
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        ByteString that = (ByteString) other;
        if (that.getLength() != getLength()) {
            return false;
        }
        for (int i = 0; i < getLength(); i++) {
            if (getUnchecked(i) != that.getUnchecked(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = getLength();
        for (int i = 0; i < getLength(); i++) {
            h = h * 31 + getUnchecked(i);
        }
        return h == 0 ? 1 : h;
    }

    @Override
    public String toString() {
        return "<ByteString@" + Integer.toHexString(System.identityHashCode(this)) + " size=" + getLength() + ">";
    }
}
