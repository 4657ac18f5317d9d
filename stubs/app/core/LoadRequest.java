// Stand-in for a renamed class of the ads SDK (play-services-ads): one ad load request (the component provider, the api info, the ad request, the ad unit id, the executor, the ad format and the layout marker).
package app.core;

/** An ad load request, as the loader and the preload queue keep it. */
public final class LoadRequest {
    /** What builds the ad's components (an AdComponentProvider). */
    public final AdComponentProvider options;
    public final ApiInfo info;
    /** The ad request. */
    public final AdRequest extras;
    /** The ad unit id. */
    public final String name;
    public final ManagedExecutorService executor;
    /** The ad format code. */
    public final int layout;
    public final LayoutMarker marker;

    public LoadRequest(AdComponentProvider options, ApiInfo info, AdRequest extras, String name, ManagedExecutorService executor, int layout,
            LayoutMarker marker) {
        this.options = options;
        this.info = info;
        this.extras = extras;
        this.name = name;
        this.executor = executor;
        this.layout = layout;
        this.marker = marker;
    }
}
