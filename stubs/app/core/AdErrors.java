// Stand-in for a renamed static helper of the ads SDK (play-services-ads): the error event reported for a failed
// load. The ads SDK is not rebuilt: every failure is an internal error (code 0) of the request.
package app.core;

public final class AdErrors {
    /** AdRequest.ERROR_CODE_INTERNAL_ERROR. */
    public static final int INTERNAL_ERROR = 0;

    private AdErrors() {
    }

    public static AdEvent fromThrowable(Throwable throwable, String requestTag) {
        return new AdEvent(INTERNAL_ERROR, requestTag);
    }
}
