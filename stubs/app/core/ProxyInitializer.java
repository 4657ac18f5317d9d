// Stand-in for a renamed static helper of firebase-messaging (ProxyNotificationInitializer): hands notification
// display to Play services when the proxy is enabled. The Play services proxy is not part of this build, so
// notifications stay with the app and there is nothing to set up.
package app.core;

import android.content.Context;

public final class ProxyInitializer {

    private ProxyInitializer() {
    }

    public static void initialize(Context context) {
    }
}
