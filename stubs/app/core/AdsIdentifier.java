// Stand-in for a renamed interface of the ads SDK (play-services-ads): the lite SDK's remote interface (adapter creator and version).
package app.core;

import android.os.IInterface;

/** Gives the adapter creator and the lite SDK version. */
public interface AdsIdentifier extends IInterface {
    AdapterCreator getAdapterCreator();

    LiteSdkVersion getLiteSdkVersion();
}
