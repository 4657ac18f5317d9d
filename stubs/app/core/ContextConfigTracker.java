// Stand-in for a renamed class of the ads SDK (play-services-ads): a tracker made from the app context, a set of
// tracked items and a request's configuration.
package app.core;

import android.content.Context;

import java.util.Set;

/** What a request tracker was built with. */
public final class ContextConfigTracker {
    public final Context context;
    public final Set tracked;
    public final RequestConfig config;

    public ContextConfigTracker(Context context, Set tracked, RequestConfig config) {
        this.context = context;
        this.tracked = tracked;
        this.config = config;
    }
}
