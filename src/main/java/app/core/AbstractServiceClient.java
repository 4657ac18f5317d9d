/*
 * Abstract client base that fills in fixed constructor arguments: client settings built from the
 * context, PlayServices.INSTANCE, and null as the final argument, forwarding only version, looper
 * and the callbacks.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

public abstract class AbstractServiceClient extends ServiceClientBase {
    public AbstractServiceClient(final int version, final Context context2, final Looper looper, final ConnectionCallbacks connectionCallbacks, final ConnectionFailedListener connectionFailedListener) {
        super(
                context2,
                looper,
                ClientSettingsFactory.forContext(context2),
                PlayServices.INSTANCE,
                version,
                connectionCallbacks,
                connectionFailedListener,
                null);
    }
}
