// Stand-in for a renamed class of Play services base (play-services-basement): the client proxy of IGmsServiceBroker.
package app.core;

import android.os.IBinder;

/** Client side of the Play services broker binder. */
public final class ServiceBrokerProxy extends BinderBase {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

    public ServiceBrokerProxy(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
