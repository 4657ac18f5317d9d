// Stand-in for a renamed static helper of the ads SDK (play-services-ads): creates the trace of an ad request. The
// ads SDK is not rebuilt: the trace records nothing.
package app.core;

import android.content.Context;

public final class TraceFactory {

    private TraceFactory() {
    }

    public static AdTrace create(Context context, Object traceType, int format, AdRequest request) {
        return new AdTrace();
    }
}
