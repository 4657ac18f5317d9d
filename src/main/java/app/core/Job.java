/*
 * A cancellable unit of work with a parent and children: it can be started, cancelled with a cause
 * and queried for state, and it registers completion handlers that return releasable handles.
 */
package app.core;

import java.util.concurrent.CancellationException;

public interface Job extends Element {
    boolean isActive();

    void cancel(CancellationException cause);

    Job getParent();

    boolean start();

    boolean isCancelled();

    ChildHandle attachChild(ChildJob child);

    Releasable invokeOnCompletion(ComposeSource handler);

    CancellationException getCancellationException();

    Releasable invokeOnCompletionHandle(boolean onCancelling, boolean invokeImmediately, ComposeSource handler);
}
