// Stand-in for a renamed helper of the ads/GMS code: a Handler on the main looper.
package app.core;

import android.os.Handler;
import android.os.Looper;

/** A Handler bound to the main looper; HANDLER (also named handler) is the shared one. */
public class MainThreadHandler extends Handler {
    public static final MainThreadHandler HANDLER = new MainThreadHandler(Looper.getMainLooper());
    public static final MainThreadHandler handler = HANDLER;

    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
