package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives bind results for one service id and passes them to its ServiceClient. On connect it
 * stores a broker for the binder under the client's serviceLock, then posts message 7 carrying a
 * ConnectionTask. On disconnect it clears the broker under the same lock and posts message 6. A
 * null binder goes to ServiceClient.handleNullBinding, and neither a broker nor a message is set.
 */
public final class GmsServiceConnection implements ServiceConnection {
    public final ServiceClient owner;
    public final int serviceId;

    public GmsServiceConnection(ServiceClient owner, int serviceId) {
        this.owner = owner;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        ServiceClient ownerInstance = this.owner;
        if (service == null) {
            ServiceClient.handleNullBinding(ownerInstance);
            return;
        }
        synchronized (ownerInstance.serviceLock) {
            ServiceClient owner2 = this.owner;
            // queryLocalInterface gives a local object only when the binder lives in this process;
            // otherwise a new proxy wraps the remote binder.
            IInterface iface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            owner2.serviceBroker = (iface != null && iface instanceof ServiceBrokerProxy) ? (ServiceBrokerProxy) iface : new ServiceBrokerProxy(service);
        }

        ServiceClient ownerInstance2 = this.owner;
        int serviceId = this.serviceId;
        ownerInstance2.getClass();
        ConnectionTask callback = new ConnectionTask(ownerInstance2, 0);
        Handler handler = ownerInstance2.handler;
        // Posted rather than run here, so the task runs on the handler's thread; arg1 carries the
        // service id and arg2 is -1.
        handler.sendMessage(handler.obtainMessage(7, serviceId, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.serviceLock) {
            ServiceClient ownerInstance = this.owner;
            ownerInstance.serviceBroker = null;
        }

        int serviceId = this.serviceId;
        ServiceClient ownerInstance3 = this.owner;
        Handler handler = ownerInstance3.handler;
        // arg1 is the service id and arg2 is 1; this message carries no object.
        handler.sendMessage(handler.obtainMessage(6, serviceId, 1));
    }
}
