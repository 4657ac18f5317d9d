// Stand-in for a renamed class of the ads SDK (play-services-ads): its process-wide component holder. Not rebuilt.
package app.core;

/** The ads SDK's shared components (only its error reporter here). */
public final class AdsCore {

    /** Reports internal errors of the ads SDK to the log. */
    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            AdLog.warn(where, error);
        }
    }

    public static final AdsCore instance = new AdsCore();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private AdsCore() {
    }
}
