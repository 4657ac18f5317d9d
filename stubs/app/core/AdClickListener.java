// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAdClickListener.
package app.core;

import android.os.IInterface;

/** Told that the ad was clicked. */
public interface AdClickListener extends IInterface {
    void notifyAdClicked();
}
