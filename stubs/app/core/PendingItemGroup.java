// Stand-in for a renamed class of a bundled library: the items collected by a builder, queued ones first.
package app.core;

import java.util.Collections;
import java.util.List;

public final class PendingItemGroup {
    public final List queued;
    public final List entries;

    public PendingItemGroup(List queued, List entries) {
        this.queued = Collections.unmodifiableList(queued);
        this.entries = Collections.unmodifiableList(entries);
    }
}
