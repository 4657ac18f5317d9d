// Stand-in for a renamed class of Play Core (the dagger module that provides the context).
package app.core;

import android.content.Context;

/** Provides the application context to the update component. */
public class ContextModule {
    public Context context;

    public ContextModule() {
    }

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
