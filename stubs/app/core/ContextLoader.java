// Stand-in for a renamed class of the ads SDK (play-services-ads): a context-bound loader made by a provider.
package app.core;

import android.content.Context;

/** A loader: its context and settings. */
public final class ContextLoader {
    public final Context context;
    public final LoaderSettings settings;

    public ContextLoader(Context context, LoaderSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
