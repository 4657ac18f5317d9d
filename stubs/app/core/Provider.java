// Stand-in for a renamed class of the ads SDK (play-services-ads): a provider of a named component (what a lookup by name returns).
package app.core;

import android.content.Context;

/** A provider; create makes the default one for a context. */
public class Provider {
    public final Context context;
    public final Object options;

    public Provider(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    public static Provider create(Context context, Object options) {
        return new Provider(context, options);
    }
}
