// Stand-in for R8-merged callables of the bundled Firebase Crashlytics (settings fetch).
package app.core;

import java.util.concurrent.Callable;

/**
 * Kind 2: the remote settings fetch. The stand-in does not contact the Crashlytics settings
 * server and answers null ("nothing fetched"), which leaves the cached settings in place.
 */
public final class FetchTask implements Callable<Object> {
    public final int kind;
    public final TaggedHolder4 owner;

    public FetchTask(int kind, TaggedHolder4 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return null;
    }
}
