// Stand-in for a renamed class of a bundled SDK: forwards named events to the current session.
package app.core;

import android.content.Context;

/** The holder of the current session (a SessionHolder) and the context used for debug checks. */
public final class BusListener {
    public final Object sessionHolder;
    public final Context context;

    public BusListener(Object sessionHolder, Context context) {
        this.sessionHolder = sessionHolder;
        this.context = context;
    }
}
