// Stand-in for a renamed class of Guava: ByteStreams' NULL_OUTPUT_STREAM.
package app.core;

import java.io.OutputStream;

/** An output stream that discards everything written to it. */
public final class NullOutputStream extends OutputStream {
    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (b == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
