// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): observes system setting changes.
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/** Observes settings (such as volume) for the context monitor that created it. */
public final class ContextObserver extends ContentObserver {
    public final Context context;
    public final Object monitor;

    public ContextObserver(Handler handler, Context context, Object monitor) {
        super(handler);
        this.context = context;
        this.monitor = monitor;
    }
}
