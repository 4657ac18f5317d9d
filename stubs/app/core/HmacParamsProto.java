// Stand-in for a renamed class of Tink (tink-android): proto HmacParams (hash, tag size and output variant).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * HMAC parameters: hash function (field 1, an enum), tag size in bytes (field 2), and the output
 * variant the primitive wrapper reads. Encoded by hand in protobuf wire format.
 */
public final class HmacParamsProto extends GeneratedMessageBase {
    private static final HmacParamsProto DEFAULT_INSTANCE = new HmacParamsProto();

    public Object hash;
    public int tagSize;
    public Object variant;

    static {
        GeneratedMessageBase.registerDefaultInstance(HmacParamsProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static void setHash(HmacParamsProto params, Object hash) {
        params.hash = hash;
    }

    public static void setTagSize(HmacParamsProto params, int tagSize) {
        params.tagSize = tagSize;
    }

    @Override
    public Object dispatch(int method, GeneratedMessageBase arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new HmacParamsProto();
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
        if (hash instanceof Enum) {
            HmacKeyProto.writeUint(out, 1, ((Enum) hash).ordinal());
        }
        HmacKeyProto.writeUint(out, 2, tagSize);
        return out.toByteArray();
    }

    @Override
    public int getSerializedSize(RecordStore schema) {
        return encode().length;
    }
}
