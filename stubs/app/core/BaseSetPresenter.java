// Stand-in for a renamed class of the ads SDK (play-services-ads): the listener set that forwards each event to every registered listener.
package app.core;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the listeners it was given and runs an action on each of them. An action that throws is
 * logged and does not stop the others.
 */
public class BaseSetPresenter {
    /** One call made on a listener. */
    public interface Action<T> {
        void apply(T listener);
    }

    public final Set<Object> listeners = new LinkedHashSet<>();

    public BaseSetPresenter(Set set) {
        if (set != null) {
            this.listeners.addAll(set);
        }
    }

    public final synchronized void add(Object listener) {
        this.listeners.add(listener);
    }

    /** Runs action on every listener. */
    @SuppressWarnings("unchecked")
    public final synchronized void dispatch(Action<? super LifecycleObserver> action) {
        for (Object listener : this.listeners) {
            try {
                ((Action<Object>) (Action<?>) action).apply(listener);
            } catch (Throwable t) {
                Log.w("Ads", "Event emitter exception.", t);
            }
        }
    }

    public final void forEachListener(Action<Object> action) {
        dispatch(action);
    }

    public final void notifyListeners(Action<Object> action) {
        dispatch(action);
    }

    public final void publish(Action<Object> action) {
        dispatch(action);
    }
}
