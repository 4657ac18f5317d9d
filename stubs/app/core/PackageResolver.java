// Stand-in for a renamed static helper of AndroidX browser (CustomTabsClient.getPackageName).
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/** Finds the browser that provides Custom Tabs. */
public final class PackageResolver {

    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    private PackageResolver() {
    }

    /** The package of the default browser if it supports Custom Tabs, else of the first one that does; null when none does. */
    public static String findPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo defaultHandler = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultHandler != null && defaultHandler.activityInfo != null
                ? defaultHandler.activityInfo.packageName : null;
        if (defaultPackage != null && supportsCustomTabs(pm, defaultPackage)) {
            return defaultPackage;
        }
        List<ResolveInfo> handlers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : handlers) {
            if (info.activityInfo != null && supportsCustomTabs(pm, info.activityInfo.packageName)) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }

    private static boolean supportsCustomTabs(PackageManager pm, String packageName) {
        Intent service = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        service.setPackage(packageName);
        return pm.resolveService(service, 0) != null;
    }
}
