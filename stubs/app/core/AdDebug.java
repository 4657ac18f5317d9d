// Stand-in for a renamed static helper of the ads SDK (play-services-ads): turns on the SDK's debug logging for
// test requests. The ads SDK is not rebuilt: the setting is only kept.
package app.core;

import android.content.Context;

public final class AdDebug {
    /** Whether the last request asked for test mode. */
    public static volatile boolean testMode;

    private AdDebug() {
    }

    public static void configure(Context context, boolean isTestMode) {
        testMode = isTestMode;
    }
}
