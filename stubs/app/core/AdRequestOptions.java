// Stand-in for a renamed class of the ads SDK (play-services-ads request options). Not rebuilt.
package app.core;

/** Options of an ad request; requestTime is stamped when the request is built. */
public class AdRequestOptions {
    public long requestTime;
}
