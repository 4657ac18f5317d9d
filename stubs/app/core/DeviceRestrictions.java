// Stand-in for renamed static helpers of a bundled library: checks whether the device is managed or restricted.
package app.core;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;

import java.util.List;

/** Device-management checks. */
public final class DeviceRestrictions {

    private DeviceRestrictions() {
    }

    /** Whether a user restriction forbids changing accounts. */
    public static boolean hasLegacyRestriction(Context context) {
        UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (manager == null) {
            return false;
        }
        Bundle restrictions = manager.getUserRestrictions();
        return restrictions != null && restrictions.getBoolean(UserManager.DISALLOW_MODIFY_ACCOUNTS, false);
    }

    /** Whether a device administrator is active. */
    public static boolean hasPolicyRestriction(Context context) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ComponentName> admins = manager.getActiveAdmins();
        return admins != null && !admins.isEmpty();
    }

    /** Whether the app runs in a managed (work) profile. */
    public static boolean hasManagedProfile(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        UserManager manager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return manager != null && manager.isManagedProfile();
    }

    /** Whether the device is pinned to one app (lock task / kiosk mode). */
    public static boolean hasKioskMode(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
    }
}
