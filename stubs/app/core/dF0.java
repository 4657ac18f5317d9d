// Stand-in for a renamed interface of Play services (dynamite): the version query of a module-loading policy.
package app.core;

import android.content.Context;

/** The local version of the named module. */
public interface dF0 {
    int b(Context context, String name);
}
