/*
 * Handles clicks on one of two preview buttons, chosen by action. Action 0 starts a manual
 * recording through the fragment's recording manager. Any other value flips the fragment's
 * fullscreen flag, reports the new value and swaps the icon. All shared state lives on the
 * fragment: recording, fullscreen, previewState, displayRotation and recordingRotation.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import enstone.camg.app.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FullscreenToggleClickListener implements View.OnClickListener {
    public final int action;
    public final DevicePreviewFragment fragment;
    public final ImageView button;

    public FullscreenToggleClickListener(DevicePreviewFragment fragment, ImageView button, int action) {
        this.action = action;
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        ImageView button = this.button;
        DevicePreviewFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Starts a manual recording once permissions are granted and the preview is ready
                if (!fragment.recording) {
                    Context context = fragment.requireContext();
                    if (!PermissionRequester.requestIfMissing(context, 1, Arrays.asList(new Integer[]{6}), new PermissionCallback(2, this))) {
                        CameraFormat orientation = fragment.getSelectedCamera();
                        // A missing camera, preview source or output ends the click without
                        // changing any state.
                        if (orientation == null) {
                            String tag = DevicePreviewFragment.TAG;
                        } else {
                            PreviewState previewState = fragment.previewState;
                            if (previewState.source == null) {
                                String tag = DevicePreviewFragment.TAG;
                            } else if (previewState.output == null) {
                                String tag = DevicePreviewFragment.TAG;
                            } else {
                                int sensorRotation = orientation.sensorRotation;
                                boolean mirrored = orientation.mirrored;
                                int displayRotation = fragment.displayRotation;
                                // The rotation is sensor rotation plus display rotation, modulo
                                // 360, turned a further 180 for a mirrored camera when the display
                                // is at 90 or 270. For example, sensor 270 and display 90 give 0;
                                // if mirrored, that becomes 180, and if not, it stays 0.
                                int rotation = (sensorRotation + displayRotation) % 360;
                                if (mirrored && displayRotation % 180 != 0) {
                                    rotation += 180;
                                    rotation %= 360;
                                }
                                fragment.recordingRotation = rotation;
                                // The path list is recordings followed by manual.
                                // RecordingStartedCallback gets this listener and the context.
                                fragment.recordingManager.startRecording((List) Stream.concat(Collections.singletonList("recordings").stream(),
                                        Stream.of("manual")).collect(Collectors.toList()), new RecordingStartedCallback(this, context, 0),
                                        fragment.recordingOptions);
                                // Setting recording and disabling the button stop a repeated click
                                // from starting a second recording; the red tint marks the
                                // disabled state.
                                fragment.recording = true;
                                button.setEnabled(false);
                                button.setColorFilter(ColorResolver.resolve(context, R.color.colorForbiddenRed));
                            }
                        }
                    }
                }
                return;
            default:
                // The XOR flips the field in place and the new value is sent. The icon then shows
                // exit while fullscreen and enter otherwise.
                fragment.sendFullscreenResult(fragment.fullscreen ^= true);
                if (fragment.fullscreen) {
                    button.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24_white);
                } else {
                    button.setImageResource(R.drawable.ic_baseline_fullscreen_24_white);
                }
                return;
        }
    }
}
