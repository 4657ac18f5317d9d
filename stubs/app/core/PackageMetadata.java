// Stand-in for a renamed class of the bundled Firebase common (Metadata): version facts about the app and Play services.
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * gmsVersionCode is 0 until it was read (under this object's lock). The app's version code and
 * name are read from the package manager each time.
 */
public final class PackageMetadata {
    public final Object context;
    public int gmsVersionCode;

    public PackageMetadata(Context context) {
        this.context = context;
    }

    private PackageInfo appInfo() {
        Context c = (Context) context;
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String appVersionCode() {
        PackageInfo info = appInfo();
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public String appVersionName() {
        PackageInfo info = appInfo();
        return info == null ? null : info.versionName;
    }
}
