// Stand-in for a renamed class of protobuf-javalite: ByteString, an immutable byte sequence (one of several names the copies give it).
package app.core;

import java.util.Arrays;

/** Immutable bytes. */
public class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);

    protected final byte[] bytes;

    protected ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public final int size() {
        return this.bytes.length;
    }

    public final byte[] toByteArray() {
        return this.bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteData && Arrays.equals(this.bytes, ((ByteData) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
