// Stand-in for a renamed class of the ads SDK (play-services-ads): fires a tracking request for a URL. Not rebuilt:
// start sends nothing.
package app.core;

import android.content.Context;

public final class RequestTask {
    public final Context context;
    public final String userAgent;
    public final String url;
    public final Object extra;

    public RequestTask(Context context, String userAgent, String url, Object extra) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.extra = extra;
    }

    public void start() {
    }
}
