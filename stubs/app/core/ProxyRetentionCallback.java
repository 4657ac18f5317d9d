// Stand-in for a renamed class of Firebase Messaging: stores the proxy-retention setting once the service accepted it.
package app.core;

import android.content.Context;

/** On success, records the proxy retention value that was sent, so it is not sent again. */
public final class ProxyRetentionCallback implements ValueWrapper.Listener {
    public final Context context;
    public final boolean retention;

    public ProxyRetentionCallback(Context context, boolean retention) {
        this.context = context;
        this.retention = retention;
    }

    @Override
    public void onComplete(ValueWrapper task) {
        if (task.isSuccessful()) {
            ProxyPreferences.get(this.context).edit().putBoolean("proxy_retention", this.retention).apply();
        }
    }
}
