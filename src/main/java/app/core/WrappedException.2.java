package app.core;

/**
 * Checked exception that carries another Throwable as its cause.
 */
public final class WrappedException extends Exception
{
    public WrappedException(final Throwable t) {
        super(t);
    }
}
