// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener of a full-screen ad's content events.
package app.core;

import android.os.IInterface;

/** Listener of a full-screen ad; the callers only pass it on. */
public interface FullScreenListener extends IInterface {
}
