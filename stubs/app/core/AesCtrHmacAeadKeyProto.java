// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesCtrHmacAeadKeyFormat).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Key format of an AES-CTR-HMAC AEAD key: field 1 the AES-CTR key format, field 2 the HMAC key format.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesCtrHmacAeadKeyProto extends GeneratedMessageBase {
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
    public Object dispatch(int method, GeneratedMessageBase arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new AesCtrHmacAeadKeyProto();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** The wire-format bytes of this message. */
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

    @Override
    public int getSerializedSize(RecordStore schema) {
        return encode().length;
    }

    public SerializedKeyMaterial toByteString() {
        byte[] bytes = encode();
        return SerializedKeyMaterial.wrap(0, bytes.length, bytes);
    }

    static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    static void writeUint(ByteArrayOutputStream out, int field, long value) {
        if (value != 0) {
            writeVarint(out, (long) field << 3);
            writeVarint(out, value);
        }
    }

    static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        if (value != null && value.length > 0) {
            writeVarint(out, ((long) field << 3) | 2);
            writeVarint(out, value.length);
            out.write(value, 0, value.length);
        }
    }
}
