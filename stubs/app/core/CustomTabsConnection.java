// Stand-in for a renamed class of the ads SDK (play-services-ads): its Custom Tabs service connection.
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binds once to the browser's Custom Tabs service. connected is set by the first bind attempt;
 * client holds the service binder while connected.
 */
public final class CustomTabsConnection implements ServiceConnection {
    public final AtomicBoolean connected = new AtomicBoolean(false);
    public Context context;
    public Context appContext;
    public Object callback;
    public IBinder client;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.client = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client = null;
    }
}
