// Stand-in for a renamed class of ML Kit common: its usage event logger. No event leaves the device; the logger
// only keeps its options.
package app.core;

public final class EventLogger {
    public final LoggerOptions options;

    public EventLogger(LoggerOptions options) {
        this.options = options;
    }
}
