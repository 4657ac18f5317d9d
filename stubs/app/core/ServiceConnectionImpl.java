// Stand-in for a renamed class of Play Core (core-common): the service connection manager its clients
// (in-app update) bind through; the tasks posted to its handler do the binding work.
package app.core;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/** State of one connection to a Play service: bound service, live calls and the handler its work runs on. */
public class ServiceConnectionImpl {
    /** Writes the connection's log lines under its tag. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String format, Object... args) {
            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                Log.d("PlayCore", this.tag + " : " + String.format(format, args));
            }
        }

        public void info(String format, Object... args) {
            if (Log.isLoggable("PlayCore", Log.INFO)) {
                Log.i("PlayCore", this.tag + " : " + String.format(format, args));
            }
        }
    }

    public final Context context;
    public final Logger logger;
    public final Object lock = new Object();
    public final AtomicInteger activeCalls = new AtomicInteger();
    public boolean bound;
    public IInterface service;
    public ServiceConnection serviceConnection;
    public IBinder.DeathRecipient deathRecipient;
    private final String name;
    private Handler handler;

    public ServiceConnectionImpl(Context context, String name) {
        this.context = context;
        this.name = name;
        this.logger = new Logger(name);
    }

    /** The handler of this connection's own thread, started on first use. */
    public final Handler getHandler() {
        synchronized (this.lock) {
            if (this.handler == null) {
                HandlerThread thread = new HandlerThread(this.name, 10);
                thread.start();
                this.handler = new Handler(thread.getLooper());
            }
            return this.handler;
        }
    }

    /** Called after the service was unbound; nothing waits for it in this copy. */
    public void notifyUnbound() {
        this.logger.debug("%s : Binder has been unbound.", this.name);
    }
}
