// Stand-in for a renamed static helper of the ads SDK (play-services-ads): receiver registration on API 33 and up.
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers broadcast receivers with the export flag newer releases ask for. */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    /** Registers the receiver for system broadcasts (exported on API 33 and up). */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
