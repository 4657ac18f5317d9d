package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activity-result contract of the app's launchers. Kind 0 requests runtime permissions: the
 * input is a String[] of permissions and the result maps each one to whether it was granted.
 * Kind 1 starts an activity for a result: the input is the Intent and the result the
 * {@link ActivityResult} (result code and data).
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
        if (this.kind == 0) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, (String[]) input);
        }
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (this.kind != 0) {
            return new ActivityResult(resultCode, intent);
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
