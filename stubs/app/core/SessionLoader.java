// Stand-in for a renamed class of the ads SDK (play-services-ads): the loader of an ad session (context, session
// settings, request configuration and request information). Not rebuilt here: it only holds what it was made with.
package app.core;

import android.content.Context;

/** What an ad session loader was built with; kind picks its variant. */
public final class SessionLoader {
    public final Context context;
    public final Object settings;
    public final RequestConfig config;
    public final AdRequestInfo2 info;
    public final int kind;

    public SessionLoader(Context context, Object settings, RequestConfig config, AdRequestInfo2 info, int kind) {
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.info = info;
        this.kind = kind;
    }
}
