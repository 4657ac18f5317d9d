// Stand-in for a renamed class of Firebase encoders: EncodingException.
package app.core;

public class EncodeFailureException extends RuntimeException {

    public EncodeFailureException(String message) {
        super(message);
    }
}
