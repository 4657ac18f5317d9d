// Stand-in for an unattributed exception of the bundled media/decoding code.
package app.core;

/** A failure while encoding or decoding data. */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
