// Stand-in for a renamed static helper of the ads SDK (play-services-ads): the trace type of an ad request. The ads SDK is not rebuilt.
package app.core;

/** Trace types of ad requests. */
public final class TraceTypes {

    private TraceTypes() {
    }

    /** The trace type of the request; the stand-in has only the default type 0. */
    public static int of(AdRequestInfo2 info) {
        return 0;
    }
}
