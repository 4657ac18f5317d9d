// Stand-in for a renamed class of the ads SDK (play-services-ads): the controller that runs ad loads. The ads SDK is
// not rebuilt here: a load is recorded and nothing is fetched.
package app.core;

/** Runs ad loads for a loader. */
public class AdLoadController {
    public final TaggedHolder2 owner;
    public final int kind;
    public final int format;
    private volatile boolean loading;
    public AdRequest lastRequest;

    public AdLoadController(TaggedHolder2 owner, int kind, int format) {
        this.owner = owner;
        this.kind = kind;
        this.format = format;
    }

    /** Records the request; no ad is loaded by this copy. */
    public final synchronized void load(AdRequest request, int count) {
        this.lastRequest = request;
        this.loading = false;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final String getLoaderName() {
        return null;
    }

    public final String getLoaderStatus() {
        return null;
    }
}
