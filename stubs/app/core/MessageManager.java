// Stand-in for a renamed class of Firebase messaging: WithinAppServiceConnection (delivers a message intent to the app's messaging service).
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a message intent to this app's messaging service. The stand-in starts the service with
 * the intent (as a messaging event, restricted to this package) instead of binding to it; the returned task is
 * complete once the start was requested, and failed if the start was refused.
 */
public final class MessageManager {
    public final Context context;

    public MessageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public ValueWrapper handle(Intent intent) {
        Intent target = new Intent(intent);
        // The messaging service is declared for this action only.
        target.setAction("com.google.firebase.MESSAGING_EVENT");
        target.setPackage(this.context.getPackageName());
        try {
            this.context.startService(target);
            return Options.forResult(null);
        } catch (RuntimeException e) {
            return Options.forException(e);
        }
    }
}
