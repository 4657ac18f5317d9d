// Stand-in for an unattributed suspend function (a polling loop) whose state machine is ResumableContinuation.
package app.core;

/** A polling suspend function re-entered by its continuation. */
public interface PollingSource {
    Object poll(Object argument, long timeoutMillis, ResumableContinuation continuation);
}
