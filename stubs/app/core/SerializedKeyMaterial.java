// Stand-in for a renamed class of protobuf-javalite: ByteString as the Tink key messages see it (serialized key material).
package app.core;

import java.util.Arrays;

/** Immutable bytes. */
public class SerializedKeyMaterial {
    public static final SerializedKeyMaterial EMPTY = new LiteralKeyMaterial(new byte[0]);

    protected final byte[] bytes;

    protected SerializedKeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies length bytes of data from offset. */
    public static LiteralKeyMaterial copyFrom(int offset, int length, byte[] data) {
        return new LiteralKeyMaterial(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** Same as copyFrom: the bytes are copied so later changes to data do not show. */
    public static LiteralKeyMaterial wrap(int offset, int length, byte[] data) {
        return copyFrom(offset, length, data);
    }

    public final int size() {
        return this.bytes.length;
    }

    public final byte[] toByteArray() {
        return this.bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SerializedKeyMaterial && Arrays.equals(this.bytes, ((SerializedKeyMaterial) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
