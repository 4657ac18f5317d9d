// Stand-in for a renamed interface of the ads SDK (play-services-ads): a dagger provider of the app context.
package app.core;

import android.content.Context;

/** Gives the app context. */
public interface ContextProvider {
    Context getContext();
}
