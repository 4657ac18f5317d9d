package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver whose subclasses handle each broadcast in
 * {@link #handleIntent(Context, Intent, PluginCall)}. A broadcast carries no call of its own, so
 * the call argument is null.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    public abstract void handleIntent(Context context, Intent intent, PluginCall call);

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(context, intent, null);
    }
}
