package app.core;

import android.content.Context;

/** Names the process that shows the screen saver (ScreensaverActivity runs in package:lsui). */
public final class ProcessNameResolver {
    public static final String SCREEN_SAVER_UI_SUFFIX = ":lsui";

    private ProcessNameResolver() {
    }

    /** The full name of the screen saver UI process of this app. */
    public static String resolveProcessName(Context context) {
        return context.getPackageName() + SCREEN_SAVER_UI_SUFFIX;
    }
}
