// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message HmacKeyFormat).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Key format of an HMAC key: field 1 the parameters (hash, tag size), field 2 the key size, field 3 the version.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class HmacKeyFormatProto extends KeyMaterialMessage {
    private static final HmacKeyFormatProto DEFAULT_INSTANCE = new HmacKeyFormatProto();
    private HmacParamsProto params;
    private int keySize;
    private int version;

    static {
        GeneratedMessageBase.registerDefaultInstance(HmacKeyFormatProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static HmacKeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public HmacParamsProto getParams() {
        return params;
    }

    public int getKeySize() {
        return keySize;
    }

    public static void setParams(HmacKeyFormatProto message, HmacParamsProto params) {
        params.getClass();
        message.params = params;
    }

    public static void setKeySize(HmacKeyFormatProto message, int keySize) {
        message.keySize = keySize;
    }

    public static void setVersion(HmacKeyFormatProto message, int version) {
        message.version = version;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new HmacKeyFormatProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The wire-format bytes of an HmacParams message: field 1 the hash type number (the enum
     * constants are declared in proto number order), field 2 the tag size.
     */
    static byte[] encodeParams(HmacParamsProto params) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Object hash = params.hash;
        int hashNumber = hash instanceof Enum ? ((Enum<?>) hash).ordinal()
                : hash instanceof Number ? ((Number) hash).intValue() : 0;
        writeUint(out, 1, hashNumber);
        writeUint(out, 2, params.tagSize);
        return out.toByteArray();
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (params != null) {
            writeBytes(out, 1, encodeParams(params));
        }
        writeUint(out, 2, keySize);
        writeUint(out, 3, version);
        return out.toByteArray();
    }
}
