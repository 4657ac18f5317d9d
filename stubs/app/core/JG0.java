// Stand-in for a renamed interface of Play services (dynamite): the remote version query of a module-loading policy.
package app.core;

import android.content.Context;

/** The remote version of the named module (flag: whether to force a staged check). */
public interface JG0 {
    int e(Context context, String name, boolean flag);
}
