// Stand-in for a renamed class of protobuf-javalite: ByteString.LiteralByteString as the Tink key messages see it.
package app.core;

/** Bytes of an array (the array is used as given, not copied). */
public final class LiteralKeyMaterial extends SerializedKeyMaterial {
    public LiteralKeyMaterial(byte[] bytes) {
        super(bytes);
    }
}
