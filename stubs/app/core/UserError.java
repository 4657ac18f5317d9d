// Stand-in for a renamed static helper of firebase-encoders: the error of an encoder fallback for a value no
// encoder is registered for.
package app.core;

public final class UserError {

    private UserError() {
    }

    public static RuntimeException forValue(Object value) {
        return new EncodingFailure("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
    }
}
