package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/**
 * Task of the persistent settings thread. Kind 0 runs once at application start: it loads the
 * settings and starts listening for the change broadcasts of the other processes, which are
 * handled on the same thread. Any other kind reloads the settings.
 */
public final class SettingsLoader implements Runnable {
    public final AppSettings settings;
    public final int kind;

    public SettingsLoader(AppSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppSettings s = this.settings;
        if (this.kind != 0) {
            s.reload();
            return;
        }
        s.ensureLoaded();
        Context context = (Context) s.context;
        IntentFilter filter = new IntentFilter(AppSettings.ACTION_CHANGED);
        BroadcastReceiver receiver = (BroadcastReceiver) s.receiver;
        Handler handler = (Handler) s.handler;
        // The broadcast is sent to this package only, so the receiver is not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, null, handler, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, null, handler);
        }
    }
}
