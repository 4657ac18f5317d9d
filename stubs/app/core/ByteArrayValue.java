// Stand-in for a renamed class of protobuf-javalite: ByteString.LiteralByteString, bytes backed by an array.
package app.core;

/** Bytes of an array (the array is used as given, not copied). */
public final class ByteArrayValue extends LiteralByteData {
    public ByteArrayValue(byte[] bytes) {
        super(bytes);
    }
}
