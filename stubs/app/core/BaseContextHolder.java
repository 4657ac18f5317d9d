// Stand-in for a renamed class of Play services (play-services-basement): a holder of the context a client works with.
package app.core;

import android.content.Context;

/** Holds a context. */
public class BaseContextHolder {
    public final Context context;

    public BaseContextHolder(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
