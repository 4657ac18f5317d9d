/*
 * Handles taps on three kinds of control, chosen by the mode fixed at construction. Mode 0 starts
 * or stops a recording for a DevicePreviewFragment. Mode 1 starts or stops a stream for a
 * RemoteDeviceVideoFragment. Any other mode loads a URL into a WebView and hides a floating action
 * button. For modes 0 and 1, a tap reads the fragment's flag and then does one of two things: it
 * either asks PermissionHelper and, when that does not take over, builds a Callback5 request with
 * output size and path for the fragment's ConnectionManager, or it sends a stop. The flag is then
 * flipped and the button is recoloured and disabled at once.
 */
package app.core;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import enstone.camg.app.R;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Holds the fragment in modes 0 and 1 and the FloatingActionButton in mode 2; onClick casts it
     * to the type its mode expects.
     */
    public final Object target;
    public final View view;         // or WebView for mode 2
    /**
     * A Context in modes 0 and 1, used only to tint the button white on stop; the URL String in
     * mode 2.
     */
    public final Object extra;
    public final int mode;

    // modes 0 and 1: fragment record/stream toggle
    public ActionClickListener(BaseFragment fragment, ImageView recordButton, Context context, int mode) {
        // The mode is stored as given; onClick treats only 0 and 1 specially and sends every other
        // value to the WebView branch.
        this.mode = mode;
        this.target = fragment;
        this.view = recordButton;
        this.extra = context;
    }

    // mode 2: WebView + URL + FAB
    public ActionClickListener(WebView webView, String url, FloatingActionButton fab) {
        this.mode = 2;
        this.view = webView;
        this.extra = url;
        this.target = fab;
    }

    @Override
    public void onClick(View clickedView) {
        // Dispatch depends on mode alone. The clicked view argument is ignored and every branch
        // works on the stored fields. The default branch loads the stored URL and sets the FAB to
        // GONE, which removes it from layout rather than just hiding it.
        switch (mode) {

            // ── Mode 0: DevicePreviewFragment — recording on/off ──────────────────
            case 0: {
                DevicePreviewFragment fragment = (DevicePreviewFragment) target;
                ImageView button = (ImageView) view;

                // The same tap either starts or stops, depending on the fragment's recording flag,
                // which this method also flips.
                if (!fragment.recording) {
                    Context context = fragment.getContext();

                    // Continue only when the permission check does not take over
                    if (!PermissionHelper.checkPermissions(
                            context,
                            1,
                            Arrays.asList(new Integer[]{6}),
                            new PermissionCallback(3, this)
                    )) {
                        CameraFormat format = fragment.getSelectedCamera();
                        // A missing camera format, camera or resolution ends the click silently,
                        // leaving recording false and the button untouched.
                        if (format == null) return;

                        CameraSettings settings = fragment.cameraSettings;
                        if (settings.camera == null) return;

                        Size size = settings.resolution;
                        if (size == null) return;

                        // Compute final rotation
                        int rotation = (fragment.deviceRotation + format.sensorOrientation) % 360;
                        // Front-facing cameras get an extra half-turn when the device is sideways.
                        // Example: deviceRotation 90 and sensorOrientation 270 give (90+270)%360 =
                        // 0, and since 90%180 is not 0 the result becomes 180.
                        if (format.frontFacing && fragment.deviceRotation % 180 != 0) {
                            rotation = (rotation + 180) % 360;
                        }
                        fragment.recordingRotation = rotation;

                        // Width/height depend on orientation (landscape vs portrait)
                        int width, height;
                        // A rotation of 0 or 180 keeps the resolution as it is, while 90 or 270
                        // swaps it; 1920x1080 at rotation 90 requests width 1080 and height 1920.
                        if (rotation % 180 == 0) {
                            width = size.getWidth();
                            height = fragment.cameraSettings.resolution.getHeight();
                        } else {
                            width = size.getHeight();
                            height = fragment.cameraSettings.resolution.getWidth();
                        }

                        // Start recording flow
                        ConnectionManager connectionManager = fragment.connectionManager;
                        Callback5 request = new Callback5();
                        // The request path becomes the two-element list recordings, manual.
                        request.path = Stream.concat(
                                        Collections.singletonList("recordings").stream(),
                                        Stream.of("manual")
                                )
                                .collect(Collectors.toList());
                        request.bitRate = 10000000;
                        request.height = height;
                        request.width = width;

                        connectionManager.start(
                                request,
                                new RecordingCallback(this, context),
                                fragment.looperHandler
                        );
                        // The flag is set as soon as start is called, before any callback result
                        // arrives; nothing in this method re-enables the button.
                        fragment.recording = true;
                        button.setColorFilter(ColorUtils.getColor(context, R.color.colorForbiddenRed));
                        button.setEnabled(false);
                    }

                } else {
                    // Currently recording → send stop command
                    fragment.connectionManager.stop(
                            new StopCallback(this, 0),
                            fragment.looperHandler
                    );
                    // Stopping tints with the stored extra Context, while starting uses
                    // fragment.getContext().
                    fragment.recording = false;
                    button.setColorFilter(ColorUtils.getColor((Context) extra, android.R.color.white));
                    button.setEnabled(false);
                }
                break;
            }

            // ── Mode 1: RemoteDeviceVideoFragment — streaming on/off ─────────────
            case 1: {
                RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) target;
                ImageView button = (ImageView) view;

                if (!fragment.streaming) {
                    Context context = fragment.getContext();

                    // Continue only when the permission check does not take over
                    if (!PermissionHelper.checkPermissions(
                            context,
                            1,
                            Arrays.asList(new Integer[]{6}),
                            new PermissionCallback(10, this)
                    )) {
                        Size size = fragment.selectedDevice.resolution;
                        if (size == null) return;

                        // The three fragment fields are summed modulo 360 and the result is
                        // written to previewWidth, then used like the mode-0 rotation. Example: 0
                        // + 90 + 180 = 270, an odd quarter-turn, so width and height are swapped.
                        int sensorOffset = (fragment.pendingRetries + fragment.sensorRotation + fragment.rotation) % 360;
                        fragment.previewWidth = sensorOffset;

                        // Width/height depend on orientation (landscape vs portrait)
                        int width, height;
                        if (sensorOffset % 180 == 0) {
                            width = size.getWidth();
                            height = size.getHeight();
                        } else {
                            width = size.getHeight();
                            height = size.getWidth();
                        }

                        String name = fragment.displayName;
                        // A missing display name falls back to noname so the path can still be
                        // built.
                        if (name == null) name = "noname";

                        // Start streaming
                        ConnectionManager connectionManager = fragment.connectionManager;
                        Callback5 request = new Callback5();
                        // The path is the segments PathUtils.split returns for the name, followed
                        // by stream.
                        request.path = Stream.concat(
                                        PathUtils.split(name).stream(),
                                        Stream.of("stream")
                                )
                                .collect(Collectors.toList());
                        request.bitRate = 10000000;
                        request.height = height;
                        request.width = width;

                        connectionManager.start(
                                request,
                                new StreamCallback(this),
                                fragment.looperHandler
                        );
                        // As in mode 0, the streaming flag and the disabled red button are applied
                        // right after the start request is issued.
                        fragment.streaming = true;
                        button.setColorFilter(ColorUtils.getColor(context, R.color.colorForbiddenRed));
                        button.setEnabled(false);
                    }

                } else {
                    // Currently streaming → send stop command
                    fragment.connectionManager.stop(
                            new StopCallback(this, 1),
                            fragment.looperHandler
                    );
                    fragment.streaming = false;
                    button.setColorFilter(ColorUtils.getColor((Context) extra, android.R.color.white));
                    button.setEnabled(false);
                }
                break;
            }

            // ── Mode 2: load URL into WebView, hide FAB ────────
            default: {
                ((WebView) view).loadUrl((String) extra);
                ((FloatingActionButton) target).setVisibility(View.GONE);
                break;
            }
        }
    }
}
