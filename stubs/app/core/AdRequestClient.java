// Stand-in for a renamed class of the ads SDK (play-services-ads): the client that asks for ad query info. Not rebuilt.
package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CompletableFuture;

/**
 * requestAd answers at once with no result: the stand-in has no ads service.
 */
public class AdRequestClient {

    /** A pending request; future completes with the query result. */
    public static final class Request {
        public final CompletableFuture future;

        public Request(CompletableFuture future) {
            this.future = future;
        }
    }

    public final Context context;

    public AdRequestClient(Context context) {
        this.context = context;
    }

    public Request requestAd(Context context, Object adRequest, String format, Object adUnitId, Object extras, int flags, Object listener, Bundle params, Object options) {
        return new Request(CompletableFuture.completedFuture(null));
    }
}
