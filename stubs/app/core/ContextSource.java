// Stand-in for a renamed interface of the ads SDK (play-services-ads): a dagger module that gives the app context.
package app.core;

import android.content.Context;

/** Gives the app context. */
public interface ContextSource {
    Context context();
}
