// Stand-in for a renamed class of the ads SDK (play-services-ads): forwards ad web view events to app measurement. Not rebuilt.
package app.core;

import android.content.Context;

/** Plain stand-in: keeps its context and config and forwards nothing. */
public final class ScionListener {
    public final Context context;
    public final int kind;
    public final Object config;

    public ScionListener(Context context, int kind, Object config) {
        this.context = context;
        this.kind = kind;
        this.config = config;
    }
}
