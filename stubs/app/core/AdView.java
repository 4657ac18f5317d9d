// Stand-in for a renamed class of the ads SDK (play-services-ads): the web view showing an ad. Not rebuilt.
package app.core;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Plain stand-in: it keeps the view, the bound sender/tracker and the registered paths and
 * listeners, and shows no ad content.
 */
public class AdView {
    public final View view;
    public final HashSet<String> paths = new HashSet<>();
    public final HashMap<String, Object> listeners = new HashMap<>();
    public Object sender;
    public Object tracker;
    public AdContext context;
    public Executor2 executor;

    public AdView(View view) {
        this.view = view;
    }

    public void bindSender(AdContext context, Executor2 executor, Object sender) {
        this.context = context;
        this.executor = executor;
        this.sender = sender;
    }

    public void bindTracker(AdContext context, Executor2 executor, Object tracker) {
        this.context = context;
        this.executor = executor;
        this.tracker = tracker;
    }

    public void registerPath(String path) {
        paths.add(path);
    }

    public void addListener(String path, Object listener) {
        listeners.put(path, listener);
    }
}
