// Stand-in for a renamed class of media3-decoder (ExoPlayer): DecoderException (a decoder failure).
package app.core;

public class MediaException extends Exception {
    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }

    public MediaException(String message) {
        super(message);
    }
}
