// Stand-in for a renamed interface of Firebase: a listener of log records (forward and record are the names the copies call).
package app.core;

/** Receives log records; an implementation overrides one of the two calls, each default forwards to the other. */
public interface LogListener {
    default void forward(LogRecord2 record) {
        onLogRecord(record);
    }

    default void onLogRecord(LogRecord2 record) {
        forward(record);
    }
}
