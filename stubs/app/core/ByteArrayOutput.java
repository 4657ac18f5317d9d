// Stand-in for a renamed class of the Volley copy in the ads SDK: PoolingByteArrayOutputStream.
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A byte array output stream that starts with at least 256 bytes of room (or the expected size).
 * pool is the buffer pool the full library borrows buffers from; this stand-in allocates its own.
 */
public class ByteArrayOutput extends ByteArrayOutputStream {
    public final Object pool;

    public ByteArrayOutput(int expectedSize, Object pool) {
        super(Math.max(expectedSize, 256));
        this.pool = pool;
    }
}
