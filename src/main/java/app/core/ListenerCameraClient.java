package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * A {@link BoundCameraClient} that gives the camera state the service reports to one listener
 * (the motion detector, the permanent recorder's state); while there is none, the reports are
 * ignored.
 */
public abstract class ListenerCameraClient<L> extends BoundCameraClient {
    /** The listener the camera state goes to; null: the reports are ignored. */
    private L listener;

    protected ListenerCameraClient(Context context, Looper looper, String clientName) {
        super(context, looper, clientName);
    }

    public synchronized void setListener(L listener) {
        this.listener = listener;
    }

    protected synchronized L listener() {
        return this.listener;
    }

    @Override
    public Object currentValue() {
        return listener();
    }
}
