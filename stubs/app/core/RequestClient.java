// Stand-in for a renamed class of Google Play services: a client that sends request parcels. Not rebuilt.
package app.core;

import android.content.Context;
import android.os.Looper;

public class RequestClient extends BaseServiceClient {

    public RequestClient(Context context, Looper looper, Object connectionCallbacks, ConnectionFailedListener failedListener) {
        super(context, looper, connectionCallbacks, failedListener);
    }
}
