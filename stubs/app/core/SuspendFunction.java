// Stand-in for an unattributed suspend function re-entered by SuspendContinuation / e00.
package app.core;

/** A suspend function; the continuation passes itself back in when it resumes. */
public interface SuspendFunction {
    Object invoke(Object argument, int flags, long value, BaseContinuation continuation);

    /** The one-argument entry point; by default the same function with empty arguments. */
    default Object invoke(BaseContinuation continuation) {
        return invoke(null, 0, 0L, continuation);
    }
}
