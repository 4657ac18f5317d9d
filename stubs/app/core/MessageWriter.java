// Stand-in for a renamed class of protobuf-lite: Writer (writes the fields of a message).
package app.core;

import java.io.IOException;

/** Writes tagged fields. */
public interface MessageWriter {
    void writeUInt64(int fieldNumber, long value) throws IOException;

    void writeFixed64(int fieldNumber, long value) throws IOException;

    void writeFixed32(int fieldNumber, int value) throws IOException;

    void writeBytes(int fieldNumber, BytePayload value) throws IOException;
}
