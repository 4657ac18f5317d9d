// Stand-in for a renamed interface of the ads SDK (play-services-ads): IAdapterInitializationCallback.
package app.core;

import android.os.IInterface;

/** Told whether a mediation adapter initialized. */
public interface AdapterCallback extends IInterface {
    void reportSuccess();

    void reportError(String error);
}
