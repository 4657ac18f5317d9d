package app.core;

import android.content.Context;
import android.os.PowerManager;

/** Whether Android's battery optimizations still apply to the app (they can stop its background work). */
public final class BatteryOptimizations {

    private BatteryOptimizations() {
    }

    /** True while the app is not on the system's battery optimization exception list. */
    public static boolean isOptimizationEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
