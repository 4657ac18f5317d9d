// Stand-in for a renamed class of the ads SDK (play-services-ads): its core service client. Not rebuilt.
package app.core;

import android.content.Context;

/**
 * Holds what the client was created with; it connects to nothing.
 */
public class CoreClient {
    public final Context context;
    public final ClientConfig config;
    public final String param;
    public final ClientCallback callback;

    public CoreClient(Context context, ClientConfig config, String param, ClientCallback callback) {
        this.context = context;
        this.config = config;
        this.param = param;
        this.callback = callback;
    }
}
