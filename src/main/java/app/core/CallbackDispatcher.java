/*
 * Fans callbacks from several callback interfaces out to remote listeners held in seven
 * AtomicReference slots, each read at call time and cast to the remote type that method expects.
 * Every handler except onIdle first hands the whole call to delegate when one is set. Otherwise it
 * visits its listeners in a fixed order, skipping empty slots. A RemoteException is logged as a
 * warning and a NullPointerException at level 5, so one failing listener never stops the ones
 * after it. Each of the eight handlers that call the error listener uses a distinct transaction
 * code.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDispatcher implements StartCallbacks, EventCallbacks,
        MessageCallbacks, StatusCallbacks, ProgressCallbacks, ConfigCallbacks,
        EmptyMarker2, LifecycleCallbacks {

    /**
     * Used only by onPaused, to reach the event channel.
     */
    public final CallbackHost host;
    public final CallbackDispatcher delegate = null;
    /**
     * Read only by onStopped, which passes the slot itself to ListenerUtils.clearAndRun.
     */
    public final AtomicReference startListener = new AtomicReference();
    /**
     * Cast to StateRemote; read by onDataReceived and onResumed.
     */
    public final AtomicReference stateListener = new AtomicReference();
    /**
     * Cast to StatusRemote by dispatchEvent, onPaused, onMessage and onProgress, and passed whole
     * to ListenerUtils.clearAndRun by onStarted.
     */
    public final AtomicReference statusListener = new AtomicReference();
    /**
     * Cast to AdError; receives raw Parcel transactions from dispatchEvent and seven lifecycle
     * handlers, each with its own code.
     */
    public final AtomicReference errorListener = new AtomicReference();
    /**
     * Cast to ServiceProxy2; used only by dispatchEvent.
     */
    public final AtomicReference eventListener = new AtomicReference();
    /**
     * Cast to EventRemote; used only by dispatchEvent.
     */
    public final AtomicReference completeListener = new AtomicReference();
    /**
     * Cast to AdSizeRequest; used only by onConfigChanged.
     */
    public final AtomicReference progressListener = new AtomicReference();

    public CallbackDispatcher(CallbackHost host) {
        this.host = host;
    }

    /**
     * Sends one event to four listeners in this order. The status listener gets a RewardItemParcel
     * built from the event's name and id. The event listener gets the same kind of record plus
     * both strings in transaction 2. The error listener gets the event itself in transaction 5.
     * The complete listener gets the event plus both strings in transaction 2.
     */
    @Override
    public final void dispatchEvent(CallbackEvent event, String first, String second) {
        // With a delegate set, the call goes to it and nothing below runs.
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.dispatchEvent(event, first, second);
            return;
        }
        String name = event.name;
        int id = event.id;

        Object remote = statusListener.get();
        if (remote != null) {
            try {
                StatusRemote remote2 = (StatusRemote) remote;
                // A fresh record is built for each listener, so no two listeners share one
                // instance.
                RewardItemParcel record = new RewardItemParcel(name, id);
                remote2.notifyEvent(record);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }

        remote = eventListener.get();
        if (remote != null) {
            try {
                ServiceProxy2 remote3 = (ServiceProxy2) remote;
                RewardItemParcel record = new RewardItemParcel(name, id);
                Parcel parcel = remote3.obtainParcel();
                ParcelHelper.writeParcelable(parcel, record);
                // The strings follow the record in the parcel, first before second, and a Parcel
                // is read back in the order it was written.
                parcel.writeString(first);
                parcel.writeString(second);
                remote3.transactVoid(parcel, 2);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }

        remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote4 = (AdError) remote;
                Parcel parcel = remote4.obtainParcel();
                // Unlike the first two listeners, this one is sent the whole event rather than a
                // name-and-id record.
                ParcelHelper.writeParcelable(parcel, event);
                remote4.transact(parcel, 5);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }

        remote = completeListener.get();
        if (remote != null) {
            try {
                EventRemote remote5 = (EventRemote) remote;
                Parcel parcel = remote5.obtainParcel();
                ParcelHelper.writeParcelable(parcel, event);
                parcel.writeString(first);
                parcel.writeString(second);
                remote5.transact(parcel, 2);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Hands the status slot to ListenerUtils.clearAndRun with StartedAction(1) instead of calling
     * the listener directly.
     */
    @Override
    public final void onStarted() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onStarted();
            return;
        }
        ListenerUtils.clearAndRun(statusListener, new StartedAction(1));
    }

    /**
     * Same pattern as onStarted, but with the start slot and IndexedAction(1).
     */
    @Override
    public final void onStopped() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onStopped();
            return;
        }
        ListenerUtils.clearAndRun(startListener, new IndexedAction(1));
    }

    /**
     * Sends an empty parcel to the error listener with code 8.
     */
    @Override
    public final void onError() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onError();
            return;
        }
        Object remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                Parcel parcel = remote2.obtainParcel();
                remote2.transact(parcel, 8);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Same as onError but with code 3.
     */
    @Override
    public final void onWarning() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onWarning();
            return;
        }
        Object remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                Parcel parcel = remote2.obtainParcel();
                remote2.transact(parcel, 3);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Updates the preload queue state before any listener is told. The status listener's
     * notifyPaused follows, then code 4 on the error listener.
     */
    @Override
    public final void onPaused() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onPaused();
            return;
        }
        EventChannel ec = this.host.channel;
        // Skipped when the host has no channel; the listeners are still notified.
        if (ec != null) {
            // The channel's target must be an AdPreloadQueue; a failed cast here is not caught and
            // ends the call before any listener runs.
            AdPreloadQueue svc = (AdPreloadQueue) ec.target;
            // Setting state to 1 and calling update happen under the queue's own lock, so other
            // code that locks the queue sees both or neither.
            synchronized (svc) {
                svc.state = 1;
                svc.update();
            }
        }
        Object remote = statusListener.get();
        if (remote != null) {
            try {
                ((StatusRemote) remote).notifyPaused();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                remote2.transact(remote2.obtainParcel(), 4);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Does nothing, not even the delegate check the other handlers make.
     */
    @Override
    public final void onIdle() {
    }

    /**
     * Calls the status listener twice: first with the whole event, then with its code.
     */
    @Override
    public final void onMessage(EventBase event) {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onMessage(event);
            return;
        }
        Object remote = statusListener.get();
        if (remote != null) {
            try {
                ((StatusRemote) remote).notifyMessage(event);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        // The slot is read again, so if another listener was stored in between, the second call
        // goes to it.
        remote = statusListener.get();
        if (remote != null) {
            try {
                ((StatusRemote) remote).notifyMessageCode(event.code);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Gives the state listener the event and then its code, and finally writes the code as an int
     * to the error listener with transaction 7.
     */
    @Override
    public final void onDataReceived(EventBase event) {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onDataReceived(event);
            return;
        }
        Object remote = stateListener.get();
        if (remote != null) {
            try {
                ((StateRemote) remote).notifyData(event);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        // The code is read once and reused for both the state and the error listener.
        int code = event.code;
        remote = stateListener.get();
        if (remote != null) {
            try {
                ((StateRemote) remote).notifyDataCode(code);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                Parcel parcel = remote2.obtainParcel();
                parcel.writeInt(code);
                remote2.transact(parcel, 7);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * The error listener's code-2 call sits between the status listener's notifyProgress and
     * notifyProgressEnd, in that order.
     */
    @Override
    public final void onProgress() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onProgress();
            return;
        }
        Object remote = statusListener.get();
        if (remote != null) {
            try {
                ((StatusRemote) remote).notifyProgress();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                remote2.transact(remote2.obtainParcel(), 2);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        remote = statusListener.get();
        if (remote != null) {
            try {
                ((StatusRemote) remote).notifyProgressEnd();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Tells the state listener first, then sends code 1 to the error listener.
     */
    @Override
    public final void onResumed() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onResumed();
            return;
        }
        Object remote = stateListener.get();
        if (remote != null) {
            try {
                ((StateRemote) remote).notifyResumed();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
        remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                remote2.transact(remote2.obtainParcel(), 1);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * Only the error listener is told, with code 6 and an empty parcel.
     */
    @Override
    public final void onCancelled() {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onCancelled();
            return;
        }
        Object remote = errorListener.get();
        if (remote != null) {
            try {
                AdError remote2 = (AdError) remote;
                remote2.transact(remote2.obtainParcel(), 6);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }

    /**
     * The only handler that reads the progress slot; the change object is passed on as received.
     */
    @Override
    public final void onConfigChanged(ConfigChange change) {
        CallbackDispatcher d = this.delegate;
        if (d != null) {
            d.onConfigChanged(change);
            return;
        }
        Object remote = progressListener.get();
        if (remote != null) {
            try {
                ((AdSizeRequest) remote).deliver(change);
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.logAtLevel(5);
            }
        }
    }
}
