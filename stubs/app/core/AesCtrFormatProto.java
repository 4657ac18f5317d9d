// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesCtrParams).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Parameters of an AES-CTR key: field 1 is the IV size.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesCtrFormatProto extends GeneratedMessageBase {
    private static final AesCtrFormatProto DEFAULT_INSTANCE = new AesCtrFormatProto();
    private int ivSize;

    static {
        GeneratedMessageBase.registerDefaultInstance(AesCtrFormatProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static AesCtrFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getIvSize() {
        return ivSize;
    }

    public static void setIvSize(AesCtrFormatProto message, int ivSize) {
        message.ivSize = ivSize;
    }

    @Override
    public Object dispatch(int method, GeneratedMessageBase arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new AesCtrFormatProto();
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
        writeUint(out, 1, ivSize);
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
