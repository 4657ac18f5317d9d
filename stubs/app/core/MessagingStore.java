// Stand-in for a renamed class of the bundled Firebase Messaging (Store): the cached registration token.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the last registration token per subtype in the messaging shared preferences. */
public final class MessagingStore {
    public final SharedPreferences store;

    public MessagingStore(Context context) {
        this.store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    private static String key(String subtype) {
        return "|T|" + subtype + "|*";
    }

    public synchronized String getToken(String subtype) {
        return store.getString(key(subtype), null);
    }

    public synchronized void saveToken(String subtype, String token) {
        store.edit().putString(key(subtype), token).apply();
    }

    public synchronized void deleteToken(String subtype) {
        store.edit().remove(key(subtype)).apply();
    }
}
