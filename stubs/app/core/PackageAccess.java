// Stand-in for a renamed class of Play services (play-services-basement): Wrappers / PackageManagerWrapper.
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Package-manager access for a context. */
public final class PackageAccess {

    private final Context context;

    private PackageAccess(Context context) {
        this.context = context;
    }

    /** The package access of the context's application. */
    public static PackageAccess of(Context context) {
        Context app = context.getApplicationContext();
        return new PackageAccess(app != null ? app : context);
    }

    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
