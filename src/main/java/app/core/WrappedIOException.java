/*
 * IOException whose constructor passes message and cause unchanged to IOException.
 */
package app.core;

import java.io.IOException;

public final class WrappedIOException extends IOException
{
    public WrappedIOException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}
