package app.core;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the system may revoke the app's permissions and hibernate it when it is not used
 * for a while ("pause app activity if unused", API 30 and up).
 */
public final class AutoRevokeChecker {
    public final Context context;

    public AutoRevokeChecker(Context context) {
        this.context = context;
    }

    public boolean isAutoRevokeEnabled() {
        return Build.VERSION.SDK_INT >= 30 && !context.getPackageManager().isAutoRevokeWhitelisted();
    }
}
