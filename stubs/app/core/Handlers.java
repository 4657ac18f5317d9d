// Stand-in for a renamed static helper of AndroidX core (HandlerCompat.createAsync): a handler whose messages are
// not held back by vsync barriers.
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Handlers {

    private Handlers() {
    }

    public static Handler create(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
