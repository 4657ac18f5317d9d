// Stand-in for a renamed class of the ads SDK (play-services-ads): a value made from an ad request's configuration and provided to its component.
package app.core;

/** Wraps the request configuration of one ad request. */
public final class RequestWrapper {
    public final RequestConfig config;

    public RequestWrapper(RequestConfig config) {
        this.config = config;
    }
}
