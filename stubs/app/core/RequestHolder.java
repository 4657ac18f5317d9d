// Stand-in for a renamed class of the ads SDK (play-services-ads): holds the request of a pending call.
package app.core;

public final class RequestHolder {
    public final Object request;

    public RequestHolder(Object request) {
        this.request = request;
    }
}
