// Stand-in for a renamed interface of media3-datasource (ExoPlayer): DataSource (opens and reads the bytes of a uri).
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener listener);

    /** Opens the source; returns the number of bytes that can be read, or -1 if unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes into buffer at offset; returns the count or -1 at the end. */
    int read(int offset, int length, byte[] buffer) throws IOException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
