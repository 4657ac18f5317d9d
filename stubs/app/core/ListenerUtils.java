// Stand-in for a renamed static helper of the ads SDK (play-services-ads): runs a call on the listener held by a reference.
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** Listener calls on listener references. */
public final class ListenerUtils {

    private ListenerUtils() {
    }

    /** Takes the listener out of the reference and runs the action on it; an empty reference does nothing. */
    @SuppressWarnings("unchecked")
    public static void clearAndRun(AtomicReference<?> reference, BaseSetPresenter.Action<?> action) {
        Object listener = reference.getAndSet(null);
        if (listener == null) {
            return;
        }
        try {
            ((BaseSetPresenter.Action<Object>) action).apply(listener);
        } catch (NullPointerException e) {
            AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
}
