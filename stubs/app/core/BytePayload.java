// Stand-in for a renamed class of protobuf-lite: ByteString (LiteralByteString), read through its byte array.
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Immutable bytes of a bytes field. */
public class BytePayload implements Iterable {
    public static final BytePayload EMPTY = new BytePayload(new byte[0]);

    public final byte[] bytes;

    public BytePayload(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    /** Iterates the bytes as Byte values. */
    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public Object next() {
                if (position >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[position++];
            }
        };
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BytePayload && Arrays.equals(bytes, ((BytePayload) other).bytes);
    }

    @Override
    public int hashCode() {
        int h = Arrays.hashCode(bytes);
        return h == 0 ? 1 : h;
    }
}
