// Stand-in for a renamed class of Firebase encoders (firebase-encoders): EncodingException.
package app.core;

/** Thrown when a value cannot be encoded (for example, no encoder is registered for its class). */
public class EncodingFailure extends RuntimeException {
    public EncodingFailure(String message) {
        super(message);
    }
}
