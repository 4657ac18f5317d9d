// Stand-in for a renamed class of the ads SDK (play-services-ads): collects listeners with their executors.
package app.core;

import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

public final class ListenerSetBuilder {
    public final LinkedHashMap listeners = new LinkedHashMap();

    public ListenerSetBuilder add(Object listener, Executor executor) {
        this.listeners.put(listener, executor);
        return this;
    }
}
