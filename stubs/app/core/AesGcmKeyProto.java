// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesGcmKey).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * An AES-GCM key: field 1 the version (0), field 3 the key bytes.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesGcmKeyProto extends KeyMaterialMessage {
    private static final AesGcmKeyProto DEFAULT_INSTANCE = new AesGcmKeyProto();
    private int version;
    private ByteSequence keyValue;

    static {
        GeneratedMessageBase.registerDefaultInstance(AesGcmKeyProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static AesGcmKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteSequence getKeyValue() {
        return keyValue;
    }

    public static void setKeyValue(AesGcmKeyProto message, ByteSequence keyValue) {
        keyValue.getClass();
        message.keyValue = keyValue;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new AesGcmKeyProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeUint(out, 1, version);
        if (keyValue != null) {
            writeBytes(out, 3, keyValue.toByteArray());
        }
        return out.toByteArray();
    }
}
