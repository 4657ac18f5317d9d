// Stand-in for a renamed class of the ads SDK (play-services-ads): loads the query info generator from the ads
// module. Not rebuilt: there is no module to load, so load gives null and callers report the generator missing.
package app.core;

import android.content.Context;

public class QueryInfoSourceLoader {
    public final Context context;
    public final Object adapterFactory;

    public QueryInfoSourceLoader(Context context, Object adapterFactory) {
        this.context = context;
        this.adapterFactory = adapterFactory;
    }

    public Object load(Context context, boolean remote) {
        return null;
    }
}
