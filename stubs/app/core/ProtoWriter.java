// Stand-in for a renamed class of protobuf-lite: CodedOutputStream (size helpers and the tag/varint encoding over writeRawByte).
package app.core;

/** Encodes protobuf wire format; subclasses supply the byte sink and throw OutOfSpaceException when it is full. */
public abstract class ProtoWriter implements MessageWriter {
    public static int varint32Size(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public static int varint64Size(long value) {
        int n = 1;
        while ((value & ~0x7FL) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    public static int computeTagSize(int fieldNumber) {
        return varint32Size(fieldNumber << 3);
    }

    public static int computeUInt64Size(long value, int fieldNumber) {
        return computeTagSize(fieldNumber) + varint64Size(value);
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeBytesSize(int fieldNumber, BytePayload value) {
        return computeTagSize(fieldNumber) + varint32Size(value.size()) + value.size();
    }

    /** Size of a length-delimited message without its tag. */
    public static int computeMessageSizeNoTag(MessageLite message, Schema schema) {
        int size = message.getSerializedSize(schema);
        return varint32Size(size) + size;
    }

    /** Thrown when the output has no room left. */
    public static class OutOfSpaceException extends RuntimeException {
        public OutOfSpaceException(String message) {
            super(message);
        }
    }

    public abstract void writeRawByte(byte value);

    public void writeRawBytes(byte[] value, int offset, int length) {
        for (int i = 0; i < length; i++) {
            writeRawByte(value[offset + i]);
        }
    }

    public final void writeTag(int fieldNumber, int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public final void writeUInt32NoTag(int value) {
        while ((value & ~0x7F) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public final void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) (((int) value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public final void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    public final void writeFixed32NoTag(int value) {
        writeRawByte((byte) value);
        writeRawByte((byte) (value >> 8));
        writeRawByte((byte) (value >> 16));
        writeRawByte((byte) (value >> 24));
    }

    public final void writeFixed64NoTag(long value) {
        writeFixed32NoTag((int) value);
        writeFixed32NoTag((int) (value >> 32));
    }

    public final void writeBoolNoTag(boolean value) {
        writeRawByte((byte) (value ? 1 : 0));
    }

    /** Writes a bool already converted to its byte (0 or 1). */
    public final void writeBoolNoTag(byte value) {
        writeRawByte(value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public final void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    /** Same as writeUInt64(fieldNumber, value), with the value first. */
    public final void writeUInt64(long value, int fieldNumber) {
        writeUInt64(fieldNumber, value);
    }

    /** Same as writeFixed64(fieldNumber, value), with the value first. */
    public final void writeFixed64(long value, int fieldNumber) {
        writeFixed64(fieldNumber, value);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    @Override
    public final void writeBytes(int fieldNumber, BytePayload value) {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.size());
        writeRawBytes(value.bytes, 0, value.size());
    }
}
