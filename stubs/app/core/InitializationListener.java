// Stand-in for a renamed interface of the ads SDK (play-services-ads): a remote initialization-status listener given to the settings manager.
package app.core;

import android.os.IInterface;

/** Given to the settings manager; the callers only store it. */
public interface InitializationListener extends IInterface {
}
