// Stand-in for a renamed interface of Play services (play-services-basement): IObjectWrapper as the ads copy names it.
package app.core;

import android.os.IInterface;

/** A wrapped object handed over a binder. */
public interface WrappedObject extends IInterface {
}
