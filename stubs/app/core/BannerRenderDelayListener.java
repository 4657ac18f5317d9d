// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener asked whether a banner's rendering should be delayed.
package app.core;

import android.os.IInterface;

/** Decides on delaying a banner's rendering; the callers only pass it on. */
public interface BannerRenderDelayListener extends IInterface {
}
