// Stand-in for a renamed class of the ads SDK (play-services-ads): the state of a service that an ad overlay
// controls remotely (its lock, whether it was started, the remote listener and the service itself).
package app.core;

import android.app.Service;
import android.os.IBinder;

/** State shared by the state-update tasks of one service. */
public class ServiceHost {
    /** The remote side: a binder proxy that takes the lifecycle calls. */
    public abstract static class Remote extends BinderBase implements RemoteListener {
        public Remote(IBinder remote, String descriptor) {
            super(remote, descriptor, 0);
        }
    }

    public final Object lock = new Object();
    public boolean started;
    public Remote remote;
    public final Service service;

    public ServiceHost(Service service) {
        this.service = service;
    }
}
