// Stand-in for a renamed singleton of a bundled library: a weak reference to the application context, set at
// start-up.
package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextReference {
    public static final ContextReference INSTANCE = new ContextReference();

    /** The application context; empty until start-up sets it. */
    public volatile WeakReference<Context> reference = new WeakReference<>(null);

    private ContextReference() {
    }
}
