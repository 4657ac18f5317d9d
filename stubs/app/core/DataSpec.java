// Stand-in for a renamed class of media3-datasource (ExoPlayer): DataSpec (which bytes of which uri to read).
package app.core;

import android.net.Uri;

/**
 * A uri with the byte position to start at and the number of bytes to read (-1 for all).
 */
public class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    public DataSpec(Uri uri) {
        this(uri, 0L, -1L);
    }
}
