package app.core;

import android.os.Handler;
import android.os.Looper;

/** Thread a viewer session's scheduled tasks run on: their posts are tagged and removed on it. */
public final class Host2 {
    public final Handler handler;

    public Host2(Looper looper) {
        this.handler = new Handler(looper);
    }
}
