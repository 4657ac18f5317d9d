package app.core;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentResultListener;

/**
 * Told by {@link ScreensaverFragment} when the screensaver starts ({@link ScreensaverFragment#EVENT_START}):
 * the activity's window is dimmed to its lowest brightness, so the camera keeps running with the
 * display nearly off (the fragment shows only a dim clock). Leaving the activity gives the
 * brightness back to the system setting.
 */
public final class ScreensaverStartListener implements FragmentResultListener {
    /** The lowest window brightness that still keeps the display on. */
    public static final float DIM_BRIGHTNESS = 0.01f;

    public final int kind;
    public final ScreensaverActivity activity;

    public ScreensaverStartListener(int kind, ScreensaverActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.screenBrightness = DIM_BRIGHTNESS;
        this.activity.getWindow().setAttributes(params);
    }
}
