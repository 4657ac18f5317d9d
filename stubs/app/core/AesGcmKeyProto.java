// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesGcmKey).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * An AES-GCM key: field 1 the version (0), field 3 the key bytes.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesGcmKeyProto extends GeneratedMessageBase {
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
    public Object dispatch(int method, GeneratedMessageBase arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new AesGcmKeyProto();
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
        writeUint(out, 1, version);
        if (keyValue != null) {
            writeBytes(out, 3, keyValue.toByteArray());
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
