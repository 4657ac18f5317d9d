// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message KmsAeadKeyFormat).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Key format of a KMS AEAD key: field 1 is the key URI.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class KmsAeadKeyProto extends KeyMaterialMessage {
    private static final KmsAeadKeyProto DEFAULT_INSTANCE = new KmsAeadKeyProto();
    private String keyUri = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(KmsAeadKeyProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static KmsAeadKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getKeyUri() {
        return keyUri;
    }

    public static void setKeyUri(KmsAeadKeyProto message, String keyUri) {
        keyUri.getClass();
        message.keyUri = keyUri;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new KmsAeadKeyProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeBytes(out, 1, keyUri.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return out.toByteArray();
    }
}
