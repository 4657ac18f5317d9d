// Stand-in for a renamed class of protobuf-javalite: ByteString as the Tink key messages see it (serialized key material).
package app.core;

import java.util.Arrays;

/** Immutable bytes ({@link ByteData}, the same ByteString under the name the Tink copies use). */
public class SerializedKeyMaterial extends ByteData {
    public static final SerializedKeyMaterial EMPTY = new LiteralKeyMaterial(new byte[0]);

    protected SerializedKeyMaterial(byte[] bytes) {
        super(bytes);
    }

    /** Copies length bytes of data from offset. */
    public static LiteralKeyMaterial copyFrom(int offset, int length, byte[] data) {
        return new LiteralKeyMaterial(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** Same as copyFrom: the bytes are copied so later changes to data do not show. */
    public static LiteralKeyMaterial wrap(int offset, int length, byte[] data) {
        return copyFrom(offset, length, data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SerializedKeyMaterial && super.equals(o);
    }
}
