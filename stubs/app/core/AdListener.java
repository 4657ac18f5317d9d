// Stand-in for a renamed interface of the ads SDK (play-services-ads): the ad listener a request is made with.
package app.core;

import android.os.IInterface;

/** An ad listener; the callers only pass it on. */
public interface AdListener extends IInterface {
}
