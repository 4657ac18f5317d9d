// Stand-in for a renamed class of ML Kit (common): the process-wide registry of Firelog logging options.
package app.core;

/**
 * Holds the logging options registered last; callers register under this class's lock.
 */
public final class EventLogRegistry {
    public static EventLogConfig config;

    private EventLogRegistry() {
    }

    public static synchronized void register(EventLogConfig logConfig) {
        config = logConfig;
    }
}
