/*
 * Binder proxy that passes the remote binder, interface descriptor and service id to BinderBase
 * and implements IInterface.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderProxy
        extends BinderBase implements IInterface {
    public RemoteBinderProxy(IBinder remote, final String interfaceName, final int serviceId) {
        super(remote, interfaceName, serviceId);
    }

}
