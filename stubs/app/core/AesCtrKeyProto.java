// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesCtrKeyFormat).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Key format of an AES-CTR key: field 1 holds the parameters (IV size), field 2 the key size.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesCtrKeyProto extends KeyMaterialMessage {
    private static final AesCtrKeyProto DEFAULT_INSTANCE = new AesCtrKeyProto();
    private AesCtrFormatProto format;
    private int keySize;

    static {
        GeneratedMessageBase.registerDefaultInstance(AesCtrKeyProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static AesCtrKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public AesCtrFormatProto getFormat() {
        return format;
    }

    public int getKeySize() {
        return keySize;
    }

    public static void setFormat(AesCtrKeyProto message, AesCtrFormatProto format) {
        format.getClass();
        message.format = format;
    }

    public static void setKeySize(AesCtrKeyProto message, int keySize) {
        message.keySize = keySize;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new AesCtrKeyProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (format != null) {
            writeBytes(out, 1, format.toByteArray());
        }
        writeUint(out, 2, keySize);
        return out.toByteArray();
    }
}
