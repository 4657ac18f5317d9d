// Stand-in for an unattributed suspend function whose state machine is ResultContinuation.
package app.core;

/** A suspend function re-entered by its continuation; returns the result or SuspendMarker.COROUTINE_SUSPENDED. */
public interface ContinuationOwner {
    Object execute(Object argument, ResultContinuation continuation);
}
