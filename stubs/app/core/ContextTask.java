// Stand-in for a renamed R8-merged Runnable of the ads SDK (play-services-ads): kind 9 warms up a banner load
// off the calling thread; kind 0 is a context-bound task made by a provider.
package app.core;

import android.content.Context;

public final class ContextTask implements Runnable {
    public final Context context;
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public ContextTask(Context context, Object first, Object second, int kind, boolean flag) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    public ContextTask(Context context, Object first, Object second, int kind) {
        this(context, first, second, kind, false);
    }

    /** Kind 9: loads the banner for the ad config with the callback, as the synchronous path does. */
    @Override
    public void run() {
        if (this.kind == 9) {
            AdConfig adConfig = (AdConfig) this.first;
            new TaggedHolder4(this.context, 0, adConfig.config).loadBannerAd((EventHandler) this.second);
        }
    }
}
