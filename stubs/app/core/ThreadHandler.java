// Stand-in for a renamed class of a bundled library: a Handler on a given looper (kind 1; async flag as given).
package app.core;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler extends Handler {
    public final int kind;
    public final boolean async;

    public ThreadHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
        this.async = async;
    }
}
