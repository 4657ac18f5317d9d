/*
 * Binder proxy that adds no behaviour of its own. It passes the binder, descriptor and code
 * straight to BinderBase.
 */
package app.core;

import android.os.IBinder;

public final class ServiceBinderProxy2 extends BinderBase implements RemoteService, BannerRenderDelayListener {
    public ServiceBinderProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
