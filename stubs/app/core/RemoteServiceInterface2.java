// Stand-in for a renamed interface of Play services (play-services-basement): IObjectWrapper, an object handed over a binder.
package app.core;

import android.os.IInterface;

/** A wrapped object on the other side of a binder. */
public interface RemoteServiceInterface2 extends IInterface {
}
