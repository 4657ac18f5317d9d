// Stand-in for a renamed class of the ads SDK (play-services-ads): SignalGeneratorImpl. Not rebuilt.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the web view initialization state of the signal generator: whether it succeeded, how
 * many retries were started, and the reporter events go to. A retry does no work in the stand-in.
 */
public class SignalGenerator {
    public final Object eventReporter;
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public SignalGenerator(Object eventReporter) {
        this.eventReporter = eventReporter;
    }

    /** Would start the web view initialization again. */
    public void retryInitialization() {
    }
}
