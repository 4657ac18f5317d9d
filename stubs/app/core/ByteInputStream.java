// Stand-in for an unattributed InputStream type read fully by ByteStreams.readAllBytes.
package app.core;

import java.io.IOException;
import java.io.InputStream;

/** An input stream over another stream. */
public class ByteInputStream extends InputStream {
    public final InputStream in;

    public ByteInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return in.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
