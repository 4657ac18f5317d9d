// Stand-in for a renamed interface of androidx concurrent-futures (CallbackToFutureAdapter.Resolver), also used by
// the ads SDK as the sink its request batches are submitted to.
package app.core;

/**
 * attach starts the work that will complete the given completer and returns a tag for it;
 * submit takes one built request. Each defaults to nothing so an implementer overrides its role.
 */
public interface SurfaceProvider {
    default Object attach(FutureCompleter completer) throws Exception {
        return null;
    }

    default void submit(Object request) {
    }
}
