/*
 * Runs one of two event deliveries, chosen by kind. Kind 0 builds an event map from EventConfig's
 * defaults, an optional action and extra string pairs, then sends it. Any other kind passes action
 * and a HashMap to the handler of a LoginData, and does nothing when no handler is set.
 */
package app.core;

import android.text.TextUtils;
import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String action;
    public final Object extra;

    /**
     * The argument order differs from the field order: extra comes before action.
     */
    public EventDispatchTask(int kind, Object owner, Object extra, String action) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventConfig eventConfig = (EventConfig) this.owner;
                eventConfig.getClass();
                // A copy keeps per-event values out of the shared defaults; defaults {a=1}, action
                // tap and pairs (b,2), (a,empty) give {a=1, action=tap, b=2}. Null or empty keys
                // and values are skipped, which also keeps nulls out of the ConcurrentHashMap, and
                // a later pair overrides action.
                ConcurrentHashMap<String, String> defaultsCopy = new ConcurrentHashMap<>(eventConfig.defaults);
                String action = this.action;
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    defaultsCopy.put("action", action);
                }
                for (int i = 0; i < ((Pair[]) this.extra).length; i++) {
                    Pair entry = ((Pair[]) this.extra)[i];
                    String key = (String) entry.first;
                    String value = (String) entry.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        defaultsCopy.put(key, value);
                    }
                }
                eventConfig.send(defaultsCopy, false);
                return;
            }
            default: {
                LoginCallback callback = (LoginCallbackImpl) ((LoginData) this.owner).handler;
                if (callback != null) {
                    callback.deliver(this.action, (HashMap) this.extra);
                    return;
                }
                return;
            }
        }
    }
}
