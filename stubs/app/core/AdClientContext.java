// Stand-in for a renamed class of the ads SDK (play-services-ads): a component made from the app context and the client config.
package app.core;

import android.content.Context;

/** The app context and the ads client config, as one provided component. */
public final class AdClientContext {
    public final Context context;
    public final ClientConfig config;

    public AdClientContext(Context context, ClientConfig config) {
        this.context = context;
        this.config = config;
    }
}
