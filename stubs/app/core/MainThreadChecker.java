// Stand-in for a renamed class of Compose runtime: the platform's main-thread check used by snapshot observers.
package app.core;

import android.os.Looper;

/** Tells whether the caller runs on the main thread. */
public final class MainThreadChecker {
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
