// Stand-in for a renamed interface of Firebase: a listener of log records (forward and record are the names the copies call).
package app.core;

/** Receives log records. */
public interface LogListener {
    default void forward(LogRecord2 record) {
        onLogRecord(record);
    }

    void onLogRecord(LogRecord2 record);
}
