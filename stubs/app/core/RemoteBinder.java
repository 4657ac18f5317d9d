// Stand-in for a renamed class of Google Play services: a binder proxy of a remote service interface.
package app.core;

import android.os.IBinder;

public class RemoteBinder extends BinderProxyBase {

    public RemoteBinder(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
