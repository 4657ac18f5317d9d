// Stand-in for a renamed R8-merged class: the host of an ad's callback dispatcher (its event channel) and of a
// registration (the registrar, and the owner whose thread handler the callbacks run on).
package app.core;

import android.os.Handler;

public class CallbackHost {
    /** Registers a callback token for the given event flags, run on handler. */
    public interface Registrar {
        void register(int flags, Object token, Handler handler);
    }

    /** The thread the callbacks run on. */
    public static final class ThreadHolder {
        public Handler handler;
    }

    /** The owner of the registration. */
    public static final class Owner {
        public final ThreadHolder thread = new ThreadHolder();
    }

    public EventChannel channel;
    public Registrar callback;
    public final Owner owner = new Owner();
}
