// Stand-in for a renamed class of a bundled library: a batch of follow-up actions (futures) to run in order.
package app.core;

import java.util.List;

public final class ResultBatch {
    public final List items;

    public ResultBatch(List items) {
        this.items = items;
    }
}
