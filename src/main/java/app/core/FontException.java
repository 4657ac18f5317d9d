package app.core;

import java.io.IOException;

public class FontException extends IOException {

    /**
     * Constructs a FontException with the given detail message.
     */
    public FontException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a FontException with the given detail message; the int argument is ignored.
     */
    public FontException(String detailMessage, int code) {
        super(detailMessage);
    }

    /**
     * Constructs an FontException with the given detail message and cause
     * {@link Throwable}.
     */
    public FontException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
