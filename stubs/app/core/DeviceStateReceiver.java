// Stand-in for a renamed class of the ads measurement SDK bundled in the ads SDK: the runtime receivers of the
// screen on/off broadcasts (kind 0) and of HDMI audio plugging (kind 1).
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the last screen and HDMI state it was told; nothing else reads the broadcasts. */
public final class DeviceStateReceiver extends BroadcastReceiver {
    /** Whether the screen is on, from the last SCREEN_ON / SCREEN_OFF broadcast. */
    public static volatile boolean screenOn = true;
    /** Whether HDMI audio is plugged, from the last HDMI_AUDIO_PLUG broadcast. */
    public static volatile boolean hdmiPlugged;

    public final int kind;

    public DeviceStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (this.kind == 1) {
            hdmiPlugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
        } else {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                screenOn = false;
            } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                screenOn = true;
            }
        }
    }
}
