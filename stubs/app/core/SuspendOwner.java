// Stand-in for an unattributed suspend function resumed through SuspendCallback.
package app.core;

/** Receives its continuation again when the awaited result arrives. */
public interface SuspendOwner {
    void dispatch(SuspendCallback continuation);
}
