// Stand-in for a renamed class of the ads SDK (play-services-ads): the queue the adapter initialization results go to.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects submitted results. */
public class ResultQueue {
    public final List<Object> results = new ArrayList<>();

    public final synchronized void submit(Object result) {
        this.results.add(result);
    }
}
