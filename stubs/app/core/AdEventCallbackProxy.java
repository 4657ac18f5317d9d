// Stand-in for a renamed class of the ads SDK (play-services-ads): the binder proxy of the remote ad event callback.
package app.core;

import android.os.IBinder;

/** Client side of the remote callback that receives ad events as JSON text (transaction 1, one-way). */
public class AdEventCallbackProxy extends BinderProxyBase {
    public AdEventCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
