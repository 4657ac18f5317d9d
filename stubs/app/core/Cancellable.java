// Stand-in for a renamed class of kotlinx.coroutines: a cancellable Job (as held by a tracking session).
package app.core;

import java.util.concurrent.CancellationException;

/** Something that can be cancelled, with an optional cause. */
public interface Cancellable {
    void cancel(CancellationException cause);
}
