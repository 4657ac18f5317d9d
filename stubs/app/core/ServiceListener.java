// Stand-in for a renamed interface of the ads SDK (play-services-ads): a listener bound to a remote ad service.
package app.core;

import android.os.IInterface;

/** Listener of a remote ad service; the callers only pass it on. */
public interface ServiceListener extends IInterface {
}
