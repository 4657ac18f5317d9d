// Stand-in for a renamed static helper of kotlinx-coroutines (handleUncaughtCoroutineException): an exception no
// handler took goes to the current thread's uncaught exception handler.
package app.core;

public final class UncaughtHandler {

    private UncaughtHandler() {
    }

    public static void handleUncaught(Throwable exception, ScopeContext context) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
