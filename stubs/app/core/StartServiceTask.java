// Stand-in for R8-merged callables of the bundled Firebase Messaging (starting the messaging service).
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * Kind 1: starts the service the intent names. The result follows Firebase's codes: -1 started,
 * 404 no service found, 401 not allowed, 402 not allowed in the background.
 */
public final class StartServiceTask implements Callable<Integer> {
    public final Context context;
    public final int kind;
    public final Intent intent;

    public StartServiceTask(Context context, int kind, Intent intent) {
        this.context = context;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        try {
            ComponentName name = context.startService(intent);
            return name == null ? 404 : -1;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
