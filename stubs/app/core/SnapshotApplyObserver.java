// Stand-in for the apply observer of the bundled Compose runtime's SnapshotStateObserver (the lambda it registers with Snapshots).
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Told of the state objects a snapshot apply changed. Every scope that read one of them (as
 * recorded by {@link ListenerDispatcher#observeReads}) gets its onChanged callback, run through
 * the dispatcher's onChanged executor ({@link ListenerDispatcher#source}) when that is a
 * {@link UnaryFunction}, or at once otherwise.
 */
public final class SnapshotApplyObserver {
    public final ListenerDispatcher dispatcher;

    public SnapshotApplyObserver(ListenerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void onApplied(Set<?> changed, Object snapshot) {
        final ArrayList<Object[]> calls = new ArrayList<>();
        synchronized ((ArrayList) this.dispatcher.listeners) {
            for (Object item : (ArrayList) this.dispatcher.listeners) {
                ObservedScopeEntry entry = (ObservedScopeEntry) item;
                for (Object value : changed) {
                    LinkedHashSet<Object> scopes = entry.scopes.scopesByValue.get(value);
                    if (scopes != null) {
                        for (Object scope : scopes) {
                            calls.add(new Object[]{entry.onChanged, scope});
                        }
                    }
                }
            }
        }
        if (calls.isEmpty()) {
            return;
        }
        NullaryFunction task = () -> {
            for (Object[] call : calls) {
                ((UnaryFunction) call[0]).invoke(call[1]);
            }
            return null;
        };
        Object executor = this.dispatcher.source;
        if (executor instanceof UnaryFunction) {
            ((UnaryFunction) executor).invoke(task);
        } else {
            task.invoke();
        }
    }
}
