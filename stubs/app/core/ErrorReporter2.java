// Stand-in for a renamed class of the ads SDK (play-services-ads): its client error log.
package app.core;

/** Logs ads errors. */
public final class ErrorReporter2 {

    private ErrorReporter2() {
    }

    public static void error(String message) {
        AdLog.error(message);
    }
}
