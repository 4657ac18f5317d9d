package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity-result contract of the app's launchers. A String[] input requests those runtime
 * permissions and the result maps each one to whether it was granted; an Intent input starts that
 * activity and the result is its {@link androidx.activity.result.ActivityResult} (result code and data). Kind 0 is the
 * contract of permission requests, kind 1 the one of activities started for a result.
 */
public class PermissionContract extends ActivityResultContract<Object, Object> {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public PermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // The input decides: an Intent is started as it is, permissions are requested.
        if (input instanceof Intent) {
            return (Intent) input;
        }
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (intent == null ? this.kind != 0 : !intent.hasExtra(EXTRA_PERMISSION_GRANT_RESULTS)) {
            return new androidx.activity.result.ActivityResult(resultCode, intent);
        }
        Map<String, Boolean> granted = new LinkedHashMap<>();
        if (resultCode != -1 || intent == null) {
            return granted;
        }
        String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        int[] results = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (permissions == null || results == null) {
            return granted;
        }
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            granted.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
        return granted;
    }
}
