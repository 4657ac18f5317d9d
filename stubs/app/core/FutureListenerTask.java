// Stand-in for a renamed class of CameraX's futures utilities: Futures.addCallback's listener (same work as FutureCallbackRunner).
package app.core;

import java.util.concurrent.Future;

/** Hands the outcome of a finished future to a callback; see {@link FutureCallbackRunner}. */
public final class FutureListenerTask extends FutureCallbackRunner {
    public FutureListenerTask(Future future, int kind, Object callback) {
        super(future, kind, callback);
    }
}
