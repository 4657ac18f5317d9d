// Stand-in for a renamed holder of the bundled Guava/CameraX futures: the shared future already completed with
// null (immediateFuture(null)).
package app.core;

public final class FutureDefaults {
    public static final SyncResult completed = new ImmediateResult(0, null);

    private FutureDefaults() {
    }
}
