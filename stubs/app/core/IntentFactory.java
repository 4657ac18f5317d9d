// Stand-in for a renamed helper of the bundled AndroidX core (IntentCompat unused-app-restrictions intents), merged with an intent-creating interface.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Creates an intent to launch. The static helpers build the intent that opens the screen where
 * the user manages the unused-app restrictions (app hibernation / permission auto-revoke) of a
 * package; they throw UnsupportedOperationException where the system has no such screen.
 */
public interface IntentFactory {

    Intent createIntent();

    static Intent createManageUnusedAppRestrictionsIntent(Context context, String packageName) {
        Uri uri = Uri.fromParts("package", packageName, null);
        if (Build.VERSION.SDK_INT >= 31) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri);
        }
        if (Build.VERSION.SDK_INT == 30) {
            return new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS").setData(uri);
        }
        throw new UnsupportedOperationException("Unused App Restriction features are not available on this device");
    }

    static Intent create2(Context context, String packageName) {
        return createManageUnusedAppRestrictionsIntent(context, packageName);
    }

    static Intent createDetailsIntent(Context context, String packageName) {
        return createManageUnusedAppRestrictionsIntent(context, packageName);
    }
}
