// Stand-in for a renamed class of Play services / the ads SDK: their Handler base, which routes every message through processMessage.
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Handler whose message dispatch goes through processMessage, so a subclass can wrap it. */
public class BaseHandler extends Handler {
    public BaseHandler(Looper looper, int kind) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        processMessage(message);
    }

    /** Dispatches message as Handler does (callback, then handleMessage). */
    public void processMessage(Message message) {
        super.dispatchMessage(message);
    }
}
