// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAppEventListener.
package app.core;

import android.os.IInterface;

/** Receives an app event (name and data) sent by an ad. */
public interface AdRequestInfo3 extends IInterface {
    void onAppEvent(String name, String data);
}
