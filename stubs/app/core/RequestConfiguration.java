// Stand-in for a renamed class of the ads SDK (play-services-ads): the binder proxy request events are sent through.
package app.core;

import android.os.IBinder;

public class RequestConfiguration extends BinderProxyBase {

    public RequestConfiguration(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
