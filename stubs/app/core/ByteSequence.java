// Stand-in for a renamed class of Tink (tink-android): com.google.crypto.tink.util.Bytes / protobuf ByteString as used for key material.
package app.core;

import java.util.Arrays;

/** An immutable sequence of bytes. */
public class ByteSequence {
    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && Arrays.equals(data, ((ByteSequence) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder("Bytes(");
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.append(')').toString();
    }
}
