// Stand-in shared by the bundled Tink protos (protobuf-lite messages such as AesCtrKeyFormat, AesGcmKey, HmacKeyFormat)
// that are encoded by hand: the common part of those GeneratedMessageLite subclasses.
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A message encoded by hand in protobuf wire format; fields left at their defaults are not
 * written. A subclass gives its encoding, a new empty instance and its default instance.
 */
public abstract class HandEncodedMessage extends GeneratedMessageBase {
    /** The wire-format bytes of this message. */
    public abstract byte[] encode();

    /** A new empty message of the subclass (NEW_MUTABLE_INSTANCE). */
    abstract HandEncodedMessage newMessage();

    /** The subclass's default instance. */
    abstract HandEncodedMessage defaultMessage();

    @Override
    public Object dispatch(int method, GeneratedMessageBase arg) {
        return answer(method, this::newMessage, () -> new Builder(defaultMessage()), defaultMessage());
    }

    @Override
    public int getSerializedSize(RecordStore schema) {
        return encode().length;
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
