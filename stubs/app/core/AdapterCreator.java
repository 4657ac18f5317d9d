// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAdapterCreator.
package app.core;

import android.os.IInterface;

/** Creates mediation adapters in another process. */
public interface AdapterCreator extends IInterface {
}
