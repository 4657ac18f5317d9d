package app.core;

import android.content.Context;

/** WebRTC's start in the UI process: it keeps the application context for the video calls. */
public final class WebRtcInit {
    public static Context applicationContext;

    private WebRtcInit() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
