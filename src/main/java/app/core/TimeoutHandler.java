package app.core;

/**
 * Owner of {@link TimeoutTask}s that are not focus timeouts: told which timed step ran out (for the
 * billing connection: 1 connect, 3 execute, 5 disconnect, 6 history).
 */
public interface TimeoutHandler {
    void onTimeout(int kind);
}
