package app.core;

import java.util.List;
import java.util.function.Consumer;

/**
 * Next page of the local recordings screen: the entries are appended to the shown list and the
 * load ends with success.
 */
public class PageCallback implements Consumer {
    public final LocalRecordingsFragment fragment;
    public final ConsumerDispatcher2 onLoaded;

    public PageCallback(LocalRecordingsFragment fragment, ConsumerDispatcher2 onLoaded) {
        this.fragment = fragment;
        this.onLoaded = onLoaded;
    }

    @Override
    public void accept(Object page) {
        List entries = (List) page;
        int start = this.fragment.loadedItems.size();
        this.fragment.loadedItems.addAll(entries);
        if (!entries.isEmpty()) {
            this.fragment.adapter.notifyItemRangeInserted(start, entries.size());
        }
        this.onLoaded.accept(Boolean.TRUE);
    }
}
