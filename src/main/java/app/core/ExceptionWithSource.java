/*
 * Exception that keeps the ExceptionSource it came from; the transient source is lost on Java
 * serialization.
 */
package app.core;

public final class ExceptionWithSource extends BaseException {
    public final transient ExceptionSource source;

    public ExceptionWithSource(ExceptionSource source, String message) {
        super(message);
        this.source = source;
    }
}
