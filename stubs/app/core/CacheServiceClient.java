// Stand-in for a renamed class of the ads SDK (play-services-ads): the client of the ads cache service.
package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * The ads cache service client. Like every Play services client here it never binds.
 */
public class CacheServiceClient extends BaseServiceClient {

    public CacheServiceClient(Context context, Looper looper, TypedWrapper callbacks, CallbackBridge failureListener) {
        super(context, looper, callbacks, (ConnectionFailedListener) (Object) failureListener);
    }

    /** Whether the bound service takes the v2 request; a service that never binds does not. */
    public boolean supportsV2() {
        return false;
    }
}
