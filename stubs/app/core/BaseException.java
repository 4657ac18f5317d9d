// Stand-in for a renamed class of ExoPlayer (media3-datasource): DataSourceException (an IOException with a reason).
package app.core;

import java.io.IOException;

/** An I/O failure with an optional reason code. */
public class BaseException extends IOException {
    public final int reason;

    public BaseException() {
        super();
        this.reason = 0;
    }

    public BaseException(String message) {
        super(message);
        this.reason = 0;
    }

    public BaseException(int reason, Exception cause) {
        super(cause);
        this.reason = reason;
    }

    public BaseException(String message, Exception cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
