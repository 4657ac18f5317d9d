// Stand-in for a renamed class of the bundled Tink protos (protobuf-lite message XAesGcmKeyFormat).
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Key format of an X-AES-GCM key: field 1 the version (0), field 3 the parameters.
 * Encoded by hand in protobuf wire format; fields left at their defaults are not written.
 */
public final class XAesGcmKeyProto extends KeyMaterialMessage {
    private static final XAesGcmKeyProto DEFAULT_INSTANCE = new XAesGcmKeyProto();
    private int version;
    private XAesGcmFormatProto params;

    static {
        GeneratedMessageBase.registerDefaultInstance(XAesGcmKeyProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
    }

    public static XAesGcmKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public XAesGcmFormatProto getParams() {
        return params;
    }

    public static void setParams(XAesGcmKeyProto message, XAesGcmFormatProto params) {
        params.getClass();
        message.params = params;
    }

    @Override
    HandEncodedMessage newMessage() {
        return new XAesGcmKeyProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeUint(out, 1, version);
        if (params != null) {
            writeBytes(out, 3, params.toByteString().toByteArray());
        }
        return out.toByteArray();
    }
}
