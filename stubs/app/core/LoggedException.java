// Stand-in for a renamed class of the ads SDK (play-services-ads): the exception it creates only to report a problem to its error log.
package app.core;

/** An exception made to be reported, not thrown. */
public class LoggedException extends Exception {
    public LoggedException(String message) {
        super(message);
    }
}
