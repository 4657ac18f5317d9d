// Stand-in for a renamed class of protobuf-lite: CodedOutputStream over a byte array.
package app.core;

/** Encodes into an OutputBuffer; throws when the buffer is full. */
public final class CodedWriter extends ProtoWriter {
    public final OutputBuffer output;

    public CodedWriter(OutputBuffer output) {
        this.output = output;
        output.writer = this;
    }

    @Override
    public void writeRawByte(byte value) {
        if (output.position >= output.limit) {
            throw new OutOfSpaceException("CodedOutputStream was writing to a flat byte array and ran out of space. (pos: "
                    + output.position + ", limit: " + output.limit + ", len: 1)");
        }
        output.buffer[output.position++] = value;
    }

    @Override
    public void writeRawBytes(byte[] value, int offset, int length) {
        if (length > output.spaceLeft()) {
            throw new OutOfSpaceException("CodedOutputStream was writing to a flat byte array and ran out of space. (pos: "
                    + output.position + ", limit: " + output.limit + ", len: " + length + ")");
        }
        System.arraycopy(value, offset, output.buffer, output.position, length);
        output.position += length;
    }
}
