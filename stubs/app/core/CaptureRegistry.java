// Stand-in for a renamed class of the ads SDK (play-services-ads): a component built from the app context, a list
// of flag values and the client configuration.
package app.core;

import android.content.Context;

import java.util.List;

/** Holds what it was built from; the callers only create it. */
public final class CaptureRegistry {
    public final Context context;
    public final List flags;
    public final ClientConfig config;

    public CaptureRegistry(Context context, List flags, ClientConfig config) {
        this.context = context;
        this.flags = flags;
        this.config = config;
    }
}
