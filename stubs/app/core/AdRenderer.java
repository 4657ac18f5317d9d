// Stand-in for a renamed class of the ads SDK (play-services-ads): PublisherAdViewOptions as a request carries it
// (manual impressions flag and the delayed-banner-rendering listener binder).
package app.core;

import android.os.IBinder;

/** Options of a publisher ad view. */
public class AdRenderer {
    public final boolean manualFlag;
    public final IBinder listenerBinder;

    public AdRenderer(boolean manualFlag, IBinder listenerBinder) {
        this.manualFlag = manualFlag;
        this.listenerBinder = listenerBinder;
    }
}
