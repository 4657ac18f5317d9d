package app.core;

import android.content.Context;

public final class PlayServicesChecker extends ServicesChecker {
    @Override
    public final int getPlayServicesStatus(Context context) {
        // Reports success straight away while the config flag is set.
        if (((Boolean) FlagRegistry.INSTANCE.flags.get(ConfigKeys.BYPASS_CHECK)).booleanValue()) {
            // Zero is the success status.
            return 0;
        }
        return super.getPlayServicesStatus(context);
    }

    public PlayServicesChecker(int type) {
        super(type);
    }
}
