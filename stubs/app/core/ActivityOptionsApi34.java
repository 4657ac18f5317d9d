// Stand-in for a renamed static helper of AndroidX browser (CustomTabsIntent.Api34Impl).
package app.core;

import android.app.ActivityOptions;

public final class ActivityOptionsApi34 {

    private ActivityOptionsApi34() {
    }

    /** Whether the launched activity may learn the identity of the launching app (API 34+). */
    public static void setFlag(ActivityOptions options, boolean shareIdentity) {
        options.setShareIdentityEnabled(shareIdentity);
    }
}
