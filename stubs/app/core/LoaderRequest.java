// Stand-in for a renamed class of the ads SDK (play-services-ads): a request that creates the ads client either
// through Google Play services or locally. The ads SDK is not rebuilt here: no client is created.
package app.core;

import android.content.Context;

/** Creates the ads client for an ad unit. */
public class LoaderRequest {
    public final FolderLookupCallback callback;
    public final Context context;
    public final String adUnitId;
    public final AdapterFactory adapterFactory;

    public LoaderRequest(FolderLookupCallback callback, Context context, String adUnitId, AdapterFactory adapterFactory) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
    }

    /** The created client; null, as no ads client exists in this copy. */
    public final Object run(Context context, boolean useClientJar) {
        return null;
    }
}
