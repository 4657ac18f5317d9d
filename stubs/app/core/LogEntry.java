// Stand-in for a renamed R8-merged class of Firebase: small per-kind callbacks (kinds 21 to 23 pick an app
// platform value for the platform-info component; kind 20 is the continuation that turns a finished broadcast
// task into the result code -1).
package app.core;

public class LogEntry implements ValueWrapper.Continuation {
    /** The result code a broadcast reports once the message has been handed to the messaging service. */
    public static final int RESULT_HANDED_OVER = -1;

    public final int kind;

    public LogEntry(int kind) {
        this.kind = kind;
    }

    /** Kind 20: the finished task becomes the result code -1. */
    @Override
    public Object then(ValueWrapper task) {
        return RESULT_HANDED_OVER;
    }
}
