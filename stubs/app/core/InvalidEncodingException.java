// Stand-in for a renamed class of Guava: BaseEncoding.DecodingException.
package app.core;

import java.io.IOException;

/** Thrown when text is not valid in the encoding. */
public final class InvalidEncodingException extends IOException {
    public InvalidEncodingException(String message) {
        super(message);
    }
}
