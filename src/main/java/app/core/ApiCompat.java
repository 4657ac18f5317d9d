/*
 * Static one-line adapters over platform calls: locale-list comparison, camera output
 * configurations, audio buffer sizing, a context menu shown at a point, and leaving the foreground
 * state; each passes its arguments straight to the platform method.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioTrack;
import android.os.LocaleList;
import android.view.Surface;
import android.view.SurfaceView;

public abstract class ApiCompat {
    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        // The list is the receiver, so a null obj compares false while a null localeList throws.
        return localeList.equals(obj);
    }

    public static OutputConfiguration createOutputConfiguration(Surface surface) {
        return new OutputConfiguration(surface);
    }

    public static void doNothing() {
    }

    public static void setBufferSize(AudioTrack audioTrack, int size) {
        audioTrack.setBufferSizeInFrames(size);
    }

    public static void showContextMenuAt(SurfaceView surfaceView, float x, float y) {
        surfaceView.showContextMenu(x, y);
    }

    public static void stopForegroundNotification(AppContext appContext) {
        appContext.stopForeground(1);
    }
}
