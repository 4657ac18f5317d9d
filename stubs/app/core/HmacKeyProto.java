// Stand-in for a renamed class of Tink (tink-android): proto HmacKey (an HMAC key with its parameters).
package app.core;

import android.util.Pair;

import java.io.ByteArrayOutputStream;

/**
 * An HMAC key: parameters (field 2), key material (field 3; keyData.first is the KeyBytes) and
 * the id requirement. Encoded by hand in protobuf wire format.
 */
public final class HmacKeyProto extends HandEncodedMessage {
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
    HandEncodedMessage newMessage() {
        return new HmacKeyProto();
    }

    @Override
    HandEncodedMessage defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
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

    /** The encoded message as bytes. */
    public ByteSequence toByteString() {
        return new ByteSequence(encode());
    }
}
