// Stand-in for a renamed lambda class of Compose UI (GlobalSnapshotManager): the global snapshot write observer.
package app.core;

/**
 * The observer registered once by the global snapshot manager ({@link OneShotInit}); it is told of
 * every write to a snapshot state object.
 */
public final class CallbackFunction {
    /** The single observer instance. */
    public static final CallbackFunction ON_INIT = new CallbackFunction();

    /** Number of state writes seen. */
    public int writes;

    private CallbackFunction() {
    }

    /** Called with the state object written to. */
    public void onWrite(Object state) {
        this.writes++;
    }
}
