// Stand-in for a renamed class of Play services base (play-services-base): GmsClient, the base of a Play services API client.
package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * What a Play services client is made of: context, looper, client settings, the availability
 * checker, the API version and the connection callbacks.
 */
public abstract class ServiceClientBase {
    public final Context context;
    public final Looper looper;
    public final Object clientSettings;
    public final Object availability;
    public final int version;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener failedListener;
    public final Object executor;

    public ServiceClientBase(Context context, Looper looper, Object clientSettings, Object availability, int version,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener, Object executor) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.availability = availability;
        this.version = version;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.executor = executor;
    }
}
