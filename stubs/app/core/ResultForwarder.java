// Stand-in for a renamed class merged by the shrinker into CallbackRunnable2's roles: forwards a
// result code and a value to its receiver.
package app.core;

import java.io.Serializable;

/**
 * Holds the receiver that a result code and its value are forwarded to.
 */
public final class ResultForwarder {

    /** Gets a result code and the value that came with it. */
    public interface Receiver {
        void deliver(int code, Serializable value);
    }

    public final Receiver receiver;

    public ResultForwarder(Receiver receiver) {
        this.receiver = receiver;
    }
}
