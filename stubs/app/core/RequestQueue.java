// Stand-in for a renamed class of the ads SDK (play-services-ads request queue). Not rebuilt.
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Requests waiting to be delivered, oldest first, each with the item it carries. */
public final class RequestQueue {
    private final LinkedHashMap<RequestConfig, Object> items = new LinkedHashMap<>();

    public synchronized void add(Object item, RequestConfig config) {
        items.put(config, item);
    }

    /** Takes the oldest request off the queue; null when it is empty. */
    public synchronized RequestConfig poll() {
        Iterator<Map.Entry<RequestConfig, Object>> it = items.entrySet().iterator();
        if (!it.hasNext()) {
            return null;
        }
        RequestConfig config = it.next().getKey();
        it.remove();
        return config;
    }

    public synchronized void remove(RequestConfig config) {
        items.remove(config);
    }

    public synchronized int size() {
        return items.size();
    }
}
