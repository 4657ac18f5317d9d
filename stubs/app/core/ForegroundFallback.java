// Stand-in for a renamed class of Firebase messaging: FcmBroadcastProcessor's fallback when the service cannot be started.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Continuation of starting the messaging service: result 402 (illegal state: the app may not
 * start a background service) on Android O or later sends the intent through the bound
 * connection instead; any other result is passed on.
 */
public final class ForegroundFallback implements ValueWrapper.Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public ForegroundFallback(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override
    public Object then(ValueWrapper task) {
        Object result = task.getResult();
        if (Build.VERSION.SDK_INT >= 26 && result instanceof Integer && ((Integer) result).intValue() == 402) {
            return ObjectWrapper.dispatchIntent(this.context, this.intent, this.foreground);
        }
        return task;
    }
}
