// Stand-in for a renamed class of media3-datasource (ExoPlayer): DataSourceException (an I/O error with a playback error code).
package app.core;

import java.io.IOException;

public class DataReadException extends IOException {
    /** Playback error code, e.g. 2000 io unspecified, 2005 file not found, 2008 position out of range. */
    public final int reason;

    public DataReadException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
