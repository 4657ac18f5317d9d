/*
 * Dispatcher whose setup is chosen by the constructor, with shared Object fields cast per setup.
 * The Looper setup keeps listener holders in a copy-on-write set: queueEvent stores events as
 * runnables in pending, flushEvents drains them through handle and posts message 1, handleMessage
 * reports the collected flags, and release closes the dispatcher. The function setup keeps
 * ObservedScopeEntry records in an ArrayList, setEnabled registers a snapshot apply observer, and
 * observeReads runs a block with a scope map and target set as current. Each method belongs to
 * only one setup.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    /**
     * In the Looper setup busy becomes true once release starts, which blocks add. In the function
     * setup it is true while Observations.observe runs.
     */
    public boolean busy;
    public final Object source;
    public final AbstractCollection listeners;
    public final Object callback;
    public Object monitor;
    public Object handle;
    public Object pending;
    public final Object handler;
    public boolean strictThreading;

    /**
     * Starts with an empty copy-on-write set and with thread checks on.
     */
    public ListenerDispatcher(Looper looper, HandlerFactory handlerFactory, IterationListener iterationListener) {
        this(new CopyOnWriteArraySet(), looper, handlerFactory, iterationListener, true);
    }

    /**
     * Removes scope from every entry's scope map while holding the list's lock; the loop visits
     * indices 0 through last and is skipped for an empty list.
     */
    public void clearScope(Object scope) {
        synchronized ((ArrayList) this.listeners) {
            ArrayList entries = (ArrayList) this.listeners;
            int last = entries.size() - 1;
            if (last >= 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    ((ObservedScopeEntry) entries.get(index)).scopes.removeScope(scope);
                    if (next > last) {
                        break;
                    }
                    index = next;
                }
            }
        }
    }

    /**
     * handle doubles as the enabled state: a Registration means enabled and null means disabled.
     * Asking for the current state again throws IllegalArgumentException, for example enabling
     * twice.
     */
    public void setEnabled(boolean enabled) {
        Registration registration = (Registration) this.handle;
        if (enabled != (registration == null)) {
            String message = Checks.concat(enabled, "Called twice with the same enabled value: ");
            throw new IllegalArgumentException(message.toString());
        }
        Registration next;
        if (enabled) {
            SnapshotApplyObserver observer = (SnapshotApplyObserver) this.handler;
            GlobalState state = Snapshots.current;
            Snapshots.advanceGlobal(Noops.EMPTY);
            synchronized (Snapshots.lock) {
                Snapshots.observers.add(observer);
            }
            next = new Registration(observer);
        } else {
            if (registration != null) {
                registration.dispose();
            }
            next = null;
        }
        this.handle = next;
    }

    /**
     * Finds the entry whose onChanged is the same instance, compared by identity, and creates one
     * if none matches. It clears the target's earlier recordings, then runs block with that scope
     * map and target as current.
     */
    public void observeReads(Object target, UnaryFunction onChanged, NullaryFunction block) {
        Checks.checkNotNull(target, "target");
        Checks.checkNotNull(onChanged, "onChanged");
        ScopeMap previousScopes = (ScopeMap) this.pending;
        Object previousTarget = this.monitor;
        boolean previousStrictThreading = this.strictThreading;
        ScopeMap scopes;
        synchronized ((ArrayList) this.listeners) {
            ArrayList entries = (ArrayList) this.listeners;
            Iterator iterator = entries.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (((ObservedScopeEntry) iterator.next()).onChanged == onChanged) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                ObservedScopeEntry entry = new ObservedScopeEntry(onChanged);
                entries.add(entry);
                scopes = entry.scopes;
            } else {
                scopes = ((ObservedScopeEntry) entries.get(index)).scopes;
            }
            scopes.removeScope(target);
        }
        this.pending = scopes;
        this.monitor = target;
        this.strictThreading = false;
        // Only the outermost call goes through Observations.observe; a nested call runs its block
        // directly because busy is already set.
        if (!this.busy) {
            this.busy = true;
            try {
                Observations.observe((IndexedAction) this.callback, block);
            } finally {
                this.busy = false;
            }
        } else {
            block.invoke();
        }
        // The outer call's scope map, target and threading flag are restored once block returns,
        // so nested observations unwind in order.
        this.pending = previousScopes;
        this.monitor = previousTarget;
        this.strictThreading = previousStrictThreading;
    }

    /**
     * Adding happens only before release, which sets busy under the same monitor. A listener
     * offered after release is dropped.
     */
    public void add(Object listener) {
        synchronized (this.monitor) {
            if (!this.busy) {
                ((CopyOnWriteArraySet) this.listeners).add(new ListenerHolder(listener));
                return;
            }
        }
    }

    /**
     * Moves queued events into the flushing deque and, if none is pending, posts message 1 at the
     * front of the handler's queue.
     */
    public void flushEvents() {
        verifyThread();
        ArrayDeque queued = (ArrayDeque) this.pending;
        if (!queued.isEmpty()) {
            MessageHandler messageHandler = (MessageHandler) this.handler;
            if (!messageHandler.handler.hasMessages(1)) {
                MessageHolder holder = MessageHandler.obtainHolder();
                Handler handler = messageHandler.handler;
                Message message = handler.obtainMessage(1);
                holder.message = message;
                handler.sendMessageAtFrontOfQueue(message);
                holder.message = null;
                MessageHandler.recycle(holder);
            }
            ArrayDeque flushing = (ArrayDeque) this.handle;
            boolean wasEmpty = flushing.isEmpty();
            flushing.addAll(queued);
            queued.clear();
            // Only a flush that found the deque empty drains it. Each runnable stays at the head
            // while it runs, so a re-entrant flushEvents only appends, and the outer loop then
            // runs those events in order.
            if (wasEmpty) {
                while (!flushing.isEmpty()) {
                    ((Runnable) flushing.peekFirst()).run();
                    flushing.removeFirst();
                }
            }
        }
    }

    /**
     * Message 1 (iteration finished): each listener gets its collected flags once. Stops early
     * when another such message is already queued, since that one will report again.
     */
    public boolean handleMessage(Message message) {
        for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.listeners) {
            holder.iterationFinished((IterationListener) this.callback);
            if (((MessageHandler) this.handler).handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }

    public void queueEvent(int eventFlag, ListenerEvent event) {
        verifyThread();
        // Listeners are copied when the event is queued, so a listener added later does not
        // receive this event.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet<>((CopyOnWriteArraySet) this.listeners);
        IndexedRunnable runnable = new IndexedRunnable(snapshot, eventFlag, event, 8, false);
        ((ArrayDeque) this.pending).add(runnable);
    }

    /**
     * Closes the dispatcher: each holder is marked released and receives any flags it still has
     * collected, then the set is cleared.
     */
    public void release() {
        verifyThread();
        synchronized (this.monitor) {
            this.busy = true;
        }
        for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.listeners) {
            IterationListener iterationListener = (IterationListener) this.callback;
            holder.released = true;
            if (holder.pendingFlush) {
                holder.pendingFlush = false;
                FlagSet flags = holder.flagsBuilder.build();
                iterationListener.onIterationFinished(holder.listener, flags);
            }
        }
        ((CopyOnWriteArraySet) this.listeners).clear();
    }

    /**
     * Checks that the caller runs on the handler's looper thread, and only when strictThreading is
     * on.
     */
    public void verifyThread() {
        if (!this.strictThreading) {
            return;
        }
        StateChecks.checkState(Thread.currentThread() == ((MessageHandler) this.handler).handler.getLooper().getThread());
    }

    /**
     * handle and pending start as empty deques for flushEvents and queueEvent. The handler is
     * created on the given looper with a callback that points back to this dispatcher.
     */
    public ListenerDispatcher(CopyOnWriteArraySet listeners, Looper looper, HandlerFactory handlerFactory, IterationListener callback, boolean strictThreading) {
        this.source = handlerFactory;
        this.listeners = listeners;
        this.callback = callback;
        this.monitor = new Object();
        this.handle = new ArrayDeque<>();
        this.pending = new ArrayDeque<>();
        this.handler = handlerFactory.create(looper, new IndexedHandlerCallback(2, this));
        this.strictThreading = strictThreading;
    }

    /**
     * Leaves monitor, handle and pending unset; setEnabled fills handle, and observeReads fills
     * pending and monitor.
     */
    public ListenerDispatcher(UnaryFunction onChangedExecutor) {
        this.source = (AbstractFunction) onChangedExecutor;
        this.handler = new SnapshotApplyObserver(this);
        this.callback = new IndexedAction(11, this);
        this.listeners = new ArrayList<>();
    }
}
