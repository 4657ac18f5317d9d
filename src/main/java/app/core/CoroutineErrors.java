/*
 * Routes an uncaught coroutine exception to a handler found in the scope context, falling back to
 * the global uncaught path. It also converts a second count into a Date.
 */
package app.core;

import java.util.Date;

public abstract class CoroutineErrors
{
    public static final void handleCoroutineException(Throwable exception, final ScopeContext scopeContext) {
        try {
            // If a handler is found, it takes full responsibility and nothing else runs. If none
            // is found, control falls through to the uncaught handler below.
            final ExceptionHandler exceptionHandler = (ExceptionHandler)scopeContext.get(StartActivityContract.KEY);
            if (exceptionHandler != null) {
                exceptionHandler.handleException(exception, scopeContext);
                return;
            }
        }
        catch (Throwable handlerError) {
            // A handler that rethrows the same exception is not wrapped again. A different failure
            // becomes the cause of a new RuntimeException, which keeps the original as a
            // suppressed exception.
            if (exception != handlerError) {
                final RuntimeException ex = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ThrowableUtils.addSuppressed(ex, exception);
                exception = ex;
            }
            UncaughtHandler.handleUncaught(exception, scopeContext);
            return;
        }
        UncaughtHandler.handleUncaught(exception, scopeContext);
    }
    
    public static Date toDate(final long seconds) {
        // The fixed offset is added before converting to milliseconds. An input of 0 therefore
        // yields a Date at -2082844800000 ms.
        return new Date((-2082844800L + seconds) * 1000L);
    }
}
