/*
 * AppException subclass built from a given Exception.
 */
package app.core;

public final class WrappedException extends AppException {
    public WrappedException(Exception e) {
        super(e);
    }
}
