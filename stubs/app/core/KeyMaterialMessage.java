// Stand-in shared by the bundled Tink protos encoded by hand whose serialized form is protobuf's ByteString as the Tink key messages see it.
package app.core;

/** A {@link HandEncodedMessage} that gives its encoding as serialized key material. */
public abstract class KeyMaterialMessage extends HandEncodedMessage {
    public SerializedKeyMaterial toByteString() {
        byte[] bytes = encode();
        return SerializedKeyMaterial.wrap(0, bytes.length, bytes);
    }
}
