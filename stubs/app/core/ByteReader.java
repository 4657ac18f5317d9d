// Stand-in for a renamed interface of a bundled library: a closable source that reads bytes into a buffer.
package app.core;

import java.io.IOException;

public interface ByteReader {

    /** Reads exactly length bytes into buffer at offset. */
    void read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
