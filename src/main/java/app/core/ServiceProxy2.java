package app.core;

import android.os.IBinder;

/**
 * Binder proxy that only forwards the remote binder, interface descriptor and service id to
 * BinderBase.
 */
public final class ServiceProxy2
        extends BinderBase {
    public ServiceProxy2(IBinder remote, final String interfaceName, final int serviceId) {
        super(remote, interfaceName, serviceId);
    }
}
