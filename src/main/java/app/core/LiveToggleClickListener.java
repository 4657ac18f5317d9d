package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import enstone.camg.app.R;

import java.util.Arrays;

/**
 * The toggles of the live screen of a remote camera ({@link RemoteDeviceVideoFragment}), each with
 * its button: 0 the camera's sound on or off, 1 the microphone (talking to the camera) on or off,
 * 2 save a photo of the picture, 3 fullscreen on or off. The sound and microphone start muted.
 */
public final class LiveToggleClickListener implements View.OnClickListener {
    public final RemoteDeviceVideoFragment fragment;
    public final ImageView button;
    public final int mode;

    public LiveToggleClickListener(RemoteDeviceVideoFragment fragment, ImageView button, int mode) {
        this.fragment = fragment;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        RemoteDeviceVideoFragment fragment = this.fragment;
        ImageView button = this.button;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                fragment.volumeMuted = !fragment.volumeMuted;
                fragment.setVolumeMuted(fragment.volumeMuted);
                button.clearColorFilter();
                button.setImageResource(fragment.volumeMuted ? R.drawable.ic_baseline_volume_off_24_white : R.drawable.ic_baseline_volume_up_24_white);
                return;
            case 1:
                // Unmuting needs the microphone permission; when it has to be asked for, the
                // microphone stays muted and the user taps again after granting it.
                if (fragment.micMuted && PermissionHelper.checkPermissions(context, 1,
                        Arrays.asList(PermissionHelper.GROUP_RECORD_AUDIO), new ConsumerDispatcher(9, new LiveHolder(fragment, button)))) {
                    return;
                }
                fragment.micMuted = !fragment.micMuted;
                fragment.setMicMuted(fragment.micMuted);
                button.clearColorFilter();
                button.setImageResource(fragment.micMuted ? R.drawable.ic_baseline_mic_off_24_white : R.drawable.ic_baseline_mic_24_white);
                return;
            case 2:
                takePhoto(fragment, button, context);
                return;
            default:
                fragment.fullscreen = !fragment.fullscreen;
                fragment.sendFullscreenRequest(fragment.fullscreen);
                button.setImageResource(fragment.fullscreen ? R.drawable.ic_baseline_fullscreen_exit_24_white : R.drawable.ic_baseline_fullscreen_24_white);
                return;
        }
    }

    /**
     * Saves the next frame as a photo under recordings/manual. The button stays disabled and red
     * until the photo is saved or failed (TaskRunnable2 kind 2 gives it back); one photo at a
     * time.
     */
    private static void takePhoto(RemoteDeviceVideoFragment fragment, ImageView button, Context context) {
        if (fragment.flashEnabled) {
            return;
        }
        LiveHolder holder = new LiveHolder(fragment, button);
        if (PermissionHelper.checkPermissions(context, 1, Arrays.asList(PermissionHelper.GROUP_STORAGE), new ConsumerDispatcher(8, holder))) {
            return;
        }
        fragment.flashEnabled = true;
        // The photo is turned like the picture on screen.
        fragment.previewHeight = (fragment.rotation + fragment.pendingRetries + fragment.sensorRotation) % 360;
        button.setEnabled(false);
        button.setColorFilter(ColorUtils.getColor(context, R.color.colorForbiddenRed));
        Object taskId = new Object();
        AudioMixer mixer = fragment.mixer;
        synchronized (mixer.pendingPhotos) {
            mixer.pendingPhotos.put(taskId, new PhotoCallback(1, holder, context));
        }
        new DispatchTask4(mixer, fragment.looperHandler, taskId, Arrays.asList("recordings", "manual"), 7).run();
    }
}
