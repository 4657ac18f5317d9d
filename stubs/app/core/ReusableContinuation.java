// Stand-in for a renamed class of kotlinx-coroutines: DispatchedContinuation (its reusable state slot).
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation whose cancellable wrapper can be reused. reusableState holds null, a claimed
 * marker, the reusable task or a failure; STATE_UPDATER changes it atomically.
 */
public class ReusableContinuation {
    public static final AtomicReferenceFieldUpdater<ReusableContinuation, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ReusableContinuation.class, Object.class, "reusableState");

    public volatile Object reusableState;
}
