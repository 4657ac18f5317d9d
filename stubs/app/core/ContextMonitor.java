// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): the device settings monitor.
package app.core;

/**
 * Process-wide monitor; observer is the settings observer created for it at start-up.
 */
public final class ContextMonitor {
    private static final ContextMonitor INSTANCE = new ContextMonitor();

    public ContextObserver observer;

    private ContextMonitor() {
    }

    public static ContextMonitor getInstance() {
        return INSTANCE;
    }
}
