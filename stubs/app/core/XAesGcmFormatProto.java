// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message XAesGcmParams).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Parameters of an X-AES-GCM key: field 1 is the salt (IV) size.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class XAesGcmFormatProto extends KeyMaterialMessage {
    private static final XAesGcmFormatProto DEFAULT_INSTANCE = new XAesGcmFormatProto();
    private int ivSize;

    static {
        GeneratedMessageBase.registerDefaultInstance(XAesGcmFormatProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static XAesGcmFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getIvSize() {
        return ivSize;
    }

    public static void setIvSize(XAesGcmFormatProto message, int ivSize) {
        message.ivSize = ivSize;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new XAesGcmFormatProto();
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
