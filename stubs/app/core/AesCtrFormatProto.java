// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message AesCtrParams).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Parameters of an AES-CTR key: field 1 is the IV size.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class AesCtrFormatProto extends KeyMaterialMessage {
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
    HandEncodedMessage newMessage() {
        return new AesCtrFormatProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeUint(out, 1, ivSize);
        return out.toByteArray();
    }
}
