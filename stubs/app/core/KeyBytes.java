// Stand-in for a renamed class of Tink (tink-android): com.google.crypto.tink.util.Bytes.
package app.core;

/** Immutable bytes used as keys of maps (type urls, output prefixes, key material). */
public final class KeyBytes extends ByteSequence {
    public KeyBytes(byte[] data) {
        super(data);
    }

    public static KeyBytes of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new KeyBytes(data);
    }

    public byte[] getBytes() {
        return toByteArray();
    }
}
