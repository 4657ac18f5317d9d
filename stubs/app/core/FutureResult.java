// Stand-in for a renamed class of CameraX / Guava: a ListenableFuture handed back by an AsyncFunction.
package app.core;

public class FutureResult extends SettableResult {
}
