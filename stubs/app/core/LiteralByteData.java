// Stand-in for a renamed class of protobuf-javalite: ByteString.LiteralByteString, bytes backed by an array.
package app.core;

/** Bytes of an array (the array is used as given, not copied). */
public class LiteralByteData extends ByteData {
    public LiteralByteData(byte[] bytes) {
        super(bytes);
    }
}
