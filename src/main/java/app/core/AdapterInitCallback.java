/*
 * Receives an adapter's initialization outcome over Binder and turns it into a tracked result.
 * dispatchTransaction maps code 2 to reportSuccess, maps code 3 (which carries an error string) to
 * reportError, and leaves other codes unhandled. Both report methods run under the shared lock
 * passed in. Each measures the time since startTimeMillis, updates the tracker's stats, builds a
 * response from the shared ResponseBuilder, submits it to the tracker's result queue, and lastly
 * sets the FlagSignal to true or false.
 */
package app.core;

import android.os.Parcel;
import android.os.SystemClock;

public final class AdapterInitCallback extends InterfaceStub implements AdapterCallback {
    public final String adapterName;
    public final ResponseBuilder responseBuilder;
    public final FlagSignal flagSignal;
    public final Object lock;
    public final long startTimeMillis;
    public final AdapterTracker tracker;

    public AdapterInitCallback(long startTimeMillis, Object lock, String adapterName, FlagSignal flagSignal, AdapterTracker adapterTracker, ResponseBuilder responseBuilder2) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTimeMillis = startTimeMillis;
        this.responseBuilder = responseBuilder2;
        this.flagSignal = flagSignal;
        this.tracker = adapterTracker;
    }

    public final void reportError(String error) {
        synchronized (this.lock) {
            String name = this.adapterName;
            ServiceContainer.DEFAULT.clock.getClass();
            // Elapsed time is elapsedRealtime minus startTimeMillis, so the start must come from
            // the same clock: a start of 10000 and a now of 10250 report 250 ms, narrowed to int.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.tracker.track(name, (int) (elapsedRealtime - this.startTimeMillis), error, false);
            this.tracker.adapterStats.record(this.adapterName, "error");
            this.tracker.signalStats.record(this.adapterName, "error");
            ResultQueue resultQueue = this.tracker.resultQueue;
            ResponseBuilder responseBuilder2 = this.responseBuilder;
            // The message and success flag must be on the builder before build, because the built
            // response is what the queue receives.
            responseBuilder2.setErrorMessage(error);
            responseBuilder2.setSuccess(false);
            resultQueue.submit(responseBuilder2.build());
            // The signal is set only after the failed result has been queued.
            this.flagSignal.set(Boolean.FALSE);
        }
    }

    public final void reportSuccess() {
        synchronized (this.lock) {
            String name = this.adapterName;
            ServiceContainer.DEFAULT.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.tracker.track(name, (int) (elapsedRealtime - this.startTimeMillis), "", true);
            this.tracker.adapterStats.recordSuccess(this.adapterName);
            this.tracker.signalStats.recordCompleted(this.adapterName);
            ResultQueue resultQueue = this.tracker.resultQueue;
            ResponseBuilder responseBuilder2 = this.responseBuilder;
            responseBuilder2.setSuccess(true);
            resultQueue.submit(responseBuilder2.build());
            this.flagSignal.set(Boolean.TRUE);
        }
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        String readString;
        switch (code) {
            case 2:
                reportSuccess();
                break;
            case 3:
                // The error string is read and ParcelHelper.checkEnd run on the parcel before
                // reportError touches any tracker state.
                readString = parcel.readString();
                ParcelHelper.checkEnd(parcel);
                reportError(readString);
                break;
            default:
                // Returning false leaves unknown codes unanswered by this stub, and no reply is
                // written for them.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
