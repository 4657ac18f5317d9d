// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesCtrHmacAeadKeyFormat).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Key format of an AES-CTR-HMAC AEAD key: field 1 the AES-CTR key format, field 2 the HMAC key format.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesCtrHmacAeadKeyProto extends KeyMaterialMessage {
    private static final AesCtrHmacAeadKeyProto DEFAULT_INSTANCE = new AesCtrHmacAeadKeyProto();
    private AesCtrKeyProto aesCtrKey;
    private HmacKeyFormatProto hmacKey;

    static {
        GeneratedMessageBase.registerDefaultInstance(AesCtrHmacAeadKeyProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static AesCtrHmacAeadKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public AesCtrKeyProto getAesCtrKey() {
        return aesCtrKey;
    }

    public HmacKeyFormatProto getHmacKey() {
        return hmacKey;
    }

    public static void setAesCtrKey(AesCtrHmacAeadKeyProto message, AesCtrKeyProto aesCtrKey) {
        aesCtrKey.getClass();
        message.aesCtrKey = aesCtrKey;
    }

    public static void setHmacKey(AesCtrHmacAeadKeyProto message, HmacKeyFormatProto hmacKey) {
        hmacKey.getClass();
        message.hmacKey = hmacKey;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new AesCtrHmacAeadKeyProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (aesCtrKey != null) {
            writeBytes(out, 1, aesCtrKey.encode());
        }
        if (hmacKey != null) {
            writeBytes(out, 2, hmacKey.toByteString().toByteArray());
        }
        return out.toByteArray();
    }
}
