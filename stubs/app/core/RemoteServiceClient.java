// Stand-in for a renamed class of Google Play services: a BaseGmsClient subclass used through remote calls.
package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * A Play services client whose service is reached through one-way binder calls. Like every Play
 * services client here it never binds.
 */
public class RemoteServiceClient extends BaseServiceClient {

    public RemoteServiceClient(Context context, Looper looper, Object connectionCallbacks, ConnectionFailedListener failedListener) {
        super(context, looper, connectionCallbacks, failedListener);
    }
}
