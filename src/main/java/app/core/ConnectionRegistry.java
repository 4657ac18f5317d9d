package app.core;

import java.util.HashMap;

/**
 * Registered connection targets. token is the generation of the current connection attempt;
 * callbacks carrying an older token are ignored. entries holds TargetEntry values and holders
 * TargetHolder values, both keyed by their owner.
 */
public final class ConnectionRegistry {
    public int token;
    public final HashMap entries = new HashMap();
    public final HashMap holders = new HashMap();

    /** Starts a new generation and returns its token. */
    public synchronized int nextToken() {
        return ++token;
    }
}
