// Stand-in for a renamed class of the ads SDK (play-services-ads): the client proxy of a remote full-screen content listener.
package app.core;

import android.os.IBinder;

/** Sends calls to a full-screen content listener in another process (the logic is in ListenerProxy). */
public class AdError extends ListenerProxy {
    public AdError(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
