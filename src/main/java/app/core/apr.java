/*
 * Activity that, as soon as it is created, requests the runtime permissions named in its intent's
 * permissions extra, with the result sent to a TypedHolder of kind 15.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

public class apr extends ActivityBase2 {
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;

    public static Intent createPermissionIntent(AppContext context, String[] permissions) {
        Intent intent = new Intent(context, apr.class);
        intent.putExtra("permissions", permissions);
        // NEW_TASK lets the intent start from a non-activity context; together with MULTIPLE_TASK,
        // it opens a fresh task each time.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PermissionContract permissionContract = new PermissionContract(0);
        TypedHolder helper = new TypedHolder(15, this);
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForResult(helper, permissionContract);
        String[] permissions = intent.getStringArrayExtra("permissions");
        this.permissionLauncher.launch(permissions);
    }
}
