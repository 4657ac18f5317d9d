// Stand-in for a renamed R8-merged class of the bundled Google libraries: Play's LmdServiceConnectionManager
// (binds a service, queues calls until it is bound) merged with ExoPlayer's audio-capabilities watcher state.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LmdConnectionManager {
    public final Object lock = new Object();
    /** The app context. */
    public Object context;
    /** The intent the service is bound with. */
    public Object serviceIntent;
    /** The connection logger. */
    public Object logger;
    /** The bound service binder, null until connected. */
    public Object binder;
    /** Whether a bind is in flight. */
    public boolean binding;
    public ServiceConnection serviceConnection;
    /** Runnables waiting for the service to be bound. */
    public final Object pendingRunnables = new ArrayList<Runnable>();
    /** Audio-capabilities role: the audio attributes and routed device the capabilities are computed from. */
    public Object attributes;
    public Object routedDevice;
    /** The capabilities last computed. */
    public Object capabilities;
    private final Handler handler;

    public LmdConnectionManager(Context context, Intent serviceIntent, Object logger) {
        this.context = context;
        this.serviceIntent = serviceIntent;
        this.logger = logger;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Runs task on this manager's handler. */
    public final void post(Runnable task) {
        this.handler.post(task);
    }

    /** Keeps newly computed capabilities. */
    public void update(Object capabilities) {
        this.capabilities = capabilities;
    }
}
