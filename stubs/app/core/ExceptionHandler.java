// Stand-in for a renamed class of kotlinx.coroutines: CoroutineExceptionHandler.
package app.core;

/** Handles exceptions that escaped a coroutine. */
public interface ExceptionHandler {
    void handleException(Throwable exception, ScopeContext context);
}
