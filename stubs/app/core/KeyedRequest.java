// Stand-in for a renamed class of the ads SDK (play-services-ads): the request an overlay component is built for (response pair, spec, extra).
package app.core;

/** What an overlay component is built for. */
public final class KeyedRequest {
    public final KeyParamPair pair;
    public final RequestSpec spec;
    public final Object extra;

    public KeyedRequest(KeyParamPair pair, RequestSpec spec, Object extra) {
        this.pair = pair;
        this.spec = spec;
        this.extra = extra;
    }
}
