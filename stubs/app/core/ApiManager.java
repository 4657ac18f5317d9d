// Stand-in for a renamed class of Play services base (play-services-base): GoogleApiManager as a call sees it (its handler and the sign-in counter).
package app.core;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/** Where API calls are queued: the manager's handler and the current counter value. */
public class ApiManager {
    public final AtomicInteger counter = new AtomicInteger();
    public final Handler handler;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
