// Stand-in for a renamed class of Firebase messaging (ProxyNotificationPreferences): the messaging preferences file.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Firebase messaging's shared preferences. */
public final class ProxyPreferences {

    private ProxyPreferences() {
    }

    public static SharedPreferences get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
