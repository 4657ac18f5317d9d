// Stand-in for a renamed class of a bundled Play services/Firebase executor factory: priority and strict mode of its threads.
package app.core;

import android.os.StrictMode;

/** Each task runs at priority, with policy applied first when set. */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
