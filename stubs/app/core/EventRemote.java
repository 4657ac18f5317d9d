// Stand-in for a renamed class of the ads SDK (play-services-ads): the client proxy of a remote ad event listener.
package app.core;

import android.os.IBinder;

/** Sends calls to an ad event listener in another process (the logic is in ListenerProxy). */
public class EventRemote extends ListenerProxy {
    public EventRemote(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
