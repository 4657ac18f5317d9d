// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote interface its flag binder implements.
package app.core;

import android.os.IInterface;

/** Remote interface of a binder stub; no call on it is known to the callers. */
public interface ServiceInterface2 extends IInterface {
}
