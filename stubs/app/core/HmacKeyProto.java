// Stand-in for a renamed class of Tink (tink-android): proto HmacKey (an HMAC key with its parameters).
package app.core;

import android.util.Pair;

import java.io.ByteArrayOutputStream;

/**
 * An HMAC key: parameters (field 2), key material (field 3; keyData.first is the KeyBytes) and
 * the id requirement. Encoded by hand in protobuf wire format.
 */
public final class HmacKeyProto extends GeneratedMessageBase {
    private static final HmacKeyProto DEFAULT_INSTANCE = new HmacKeyProto();

    public HmacParamsProto params;
    public Pair keyData;
    public KeyBytes idRequirement;

    static {
        GeneratedMessageBase.registerDefaultInstance(HmacKeyProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static void setParams(HmacKeyProto key, HmacParamsProto params) {
        key.params = params;
    }

    public static void setKeyValue(HmacKeyProto key, ByteSequence value) {
        key.keyData = new Pair(KeyBytes.of(value.toByteArray()), null);
    }

    @Override
    public Object dispatch(int method, GeneratedMessageBase arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new HmacKeyProto();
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
        if (params != null) {
            writeBytes(out, 2, params.encode());
        }
        if (keyData != null && keyData.first instanceof KeyBytes) {
            writeBytes(out, 3, ((KeyBytes) keyData.first).getBytes());
        }
        return out.toByteArray();
    }

    @Override
    public int getSerializedSize(RecordStore schema) {
        return encode().length;
    }

    /** The encoded message as bytes. */
    public ByteSequence toByteString() {
        return new ByteSequence(encode());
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
