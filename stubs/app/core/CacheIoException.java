// Stand-in for a renamed class of Guava: BaseEncoding.DecodingException (second copy).
package app.core;

import java.io.IOException;

/** Thrown when text is not valid in the encoding. */
public final class CacheIoException extends IOException {
    public CacheIoException(String message) {
        super(message);
    }
}
