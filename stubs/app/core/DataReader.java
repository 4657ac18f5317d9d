// Stand-in for a renamed interface of media3-common (ExoPlayer): DataReader (reads bytes into a buffer).
package app.core;

import java.io.IOException;

public interface DataReader {
    /** Reads up to length bytes into buffer at offset; returns the count, or -1 at the end. */
    int read(int offset, int length, byte[] buffer) throws IOException;
}
