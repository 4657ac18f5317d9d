// Stand-in for a renamed interface of the ads SDK (play-services-ads): what shows an ad in an overlay.
package app.core;

import android.content.Context;

/** Shows the ad's overlay. */
public interface OverlayPresenter {
    void show(boolean fullScreen, Context context, OverlayCallback callback);
}
