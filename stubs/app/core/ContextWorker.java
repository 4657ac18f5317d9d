// Stand-in for a renamed class of the ads SDK (play-services-ads): a context-bound worker made by a provider (variant 0, 1 or 2, with its settings).
package app.core;

import android.content.Context;

/** A worker: its variant, context and settings. */
public final class ContextWorker {
    public final int variant;
    public final Context context;
    public final Object settings;

    public ContextWorker(int variant, Context context, Object settings) {
        this.variant = variant;
        this.context = context;
        this.settings = settings;
    }
}
