// Stand-in for a renamed class of the bundled Firebase components (a lazy set): values wait in pending until ready exists.
package app.core;

import java.util.ArrayList;
import java.util.Set;

/** ready is null until the set is first read; values added before that wait in pending. */
public final class PendingQueue {
    public Set ready;
    public final ArrayList pending = new ArrayList();
}
