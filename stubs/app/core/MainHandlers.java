// Stand-in for a renamed class of the ads SDK (play-services-ads): its shared main-thread handler.
package app.core;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread. */
public final class MainHandlers {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandlers() {
    }
}
