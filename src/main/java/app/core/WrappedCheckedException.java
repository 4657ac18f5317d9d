/*
 * Checked exception that only carries another Throwable as its cause.
 */
package app.core;

public final class WrappedCheckedException extends Exception
{
    public WrappedCheckedException(final Throwable t) {
        super(t);
    }
}
