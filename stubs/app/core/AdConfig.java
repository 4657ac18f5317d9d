// Stand-in for a renamed class of the ads SDK (play-services-ads): the per-loader ad configuration and the
// listener slots (recorder, native options) the loader fills in.
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public class AdConfig {
    /** The request data the ad loader is built with. */
    public final Object config;
    public final EventReporter reporter;
    /** The recorder service a delegate registers; read back through snapshot(). */
    public final AtomicReference<IRecorderService> recorder = new AtomicReference<>();
    public final AtomicReference<AdRequestInfo3> nativeOptions = new AtomicReference<>();

    public AdConfig(AdSettings settings, EventReporter reporter) {
        this.config = settings;
        this.reporter = reporter;
    }

    public final void setNativeOptions(AdRequestInfo3 options) {
        this.nativeOptions.set(options);
    }

    /** The recorder service registered now (null if none). */
    public final IRecorderService snapshot() {
        return this.recorder.get();
    }
}
