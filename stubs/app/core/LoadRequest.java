// Stand-in for a renamed class of the ads SDK (play-services-ads): one ad load request (options, info, extras, name, executor, layout and marker).
package app.core;

/** An ad load request. */
public final class LoadRequest {
    public final RequestOptions options;
    public final ApiInfo info;
    public final ge1 extras;
    public final String name;
    public final CX0 executor;
    public final AdLayout layout;
    public final LayoutMarker marker;

    public LoadRequest(RequestOptions options, ApiInfo info, ge1 extras, String name, CX0 executor, AdLayout layout,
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
