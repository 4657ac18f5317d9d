// Stand-in for a renamed R8-merged BroadcastReceiver of the ads SDK (play-services-ads): kind 5 is the one receiver
// registered for screen on/off/user-present, which passes each broadcast on to the receivers kept by its owner.
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class ScreenReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ScreenReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Kind 5: hands the broadcast to each receiver of the owner whose filter has its action. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.kind != 5 || !(this.owner instanceof ScreenStateReceiver)) {
            return;
        }
        ScreenStateReceiver registry = (ScreenStateReceiver) this.owner;
        ArrayList<Map.Entry> entries;
        synchronized (registry) {
            if (!(registry.lock instanceof WeakHashMap)) {
                return;
            }
            entries = new ArrayList<>(((WeakHashMap) registry.lock).entrySet());
        }
        for (Map.Entry entry : entries) {
            Object filter = entry.getValue();
            if (entry.getKey() instanceof BroadcastReceiver
                    && (!(filter instanceof IntentFilter) || ((IntentFilter) filter).hasAction(intent.getAction()))) {
                ((BroadcastReceiver) entry.getKey()).onReceive(context, intent);
            }
        }
    }
}
