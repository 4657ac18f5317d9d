// Stand-in for a renamed class of the bundled ML Kit common (Firelog logging options).
package app.core;

/** Logging options: Firelog logging on, with event type 1. */
public final class EventLogConfig {
    public final boolean enableFirelog;
    public final int firelogEventType;

    public EventLogConfig() {
        this(true, 1);
    }

    public EventLogConfig(boolean enableFirelog, int firelogEventType) {
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }
}
