/*
 * Delivers an event about the last item of a snapshot list, built into a request by the handler
 * target's callback wrapper, together with an index and a start and end time.
 */
package app.core;

import java.util.List;
import java.util.NoSuchElementException;

public final class LastItemTask implements Runnable {
    public final HandlerTarget outer;

    /**
     * The arguments map as result to index, startIndex to startMs, and total to endMs.
     */
    public LastItemTask(HandlerTarget handlerTarget, int result, long startIndex, long total) {
        this.index = result;
        this.outer = handlerTarget;
        this.startMs = startIndex;
        this.endMs = total;
    }

    public final long endMs;
    public final int index;
    public final long startMs;

    /**
     * Picks the snapshot's last item, or null when the list is empty. A List is indexed at size
     * minus 1; any other list is iterated to its end. The callback then builds a request from that
     * item and delivers it with code 1006.
     */
    @Override
    public final void run() {
        CallbackWrapper callbackWrapper = this.outer.callback;
        TaggedHolder2 snapshot = callbackWrapper.snapshot;
        Item last;
        if (((AbstractImmutableList) snapshot.primary).isEmpty()) {
            last = null;
        } else {
            AbstractImmutableList items = (AbstractImmutableList) snapshot.primary;
            Object item;
            if (items instanceof List) {
                if (items.isEmpty())
                    throw new NoSuchElementException();

                item = items.get(items.size() - 1);
            } else {
                ImmutableIterator iterator = items.listIterator(0);
                do {
                    item = iterator.next();
                } while (iterator.hasNext());
            }
            last = (Item) item;
        }
        Request request = callbackWrapper.toRequest(last);
        callbackWrapper.deliver(request, 1006, new LastItemEvent(request, this.index, this.startMs, this.endMs));
    }
}
