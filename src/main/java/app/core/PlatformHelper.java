/*
 * Static wrappers, each making one platform call on its argument with no checks. They cover job
 * builder flags and the required network, the minimum volume of stream 3, building
 * precomputed-text params, and a window's display cutout mode.
 */
package app.core;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.view.WindowManager;

public abstract class PlatformHelper {
    public static void setImportantInForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static int minVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }
}
