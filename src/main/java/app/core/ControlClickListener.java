package app.core;

import android.util.Size;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The camera controls of the live screen of a remote camera ({@link RemoteDeviceVideoFragment}).
 * The mode says which: 0 mirror the picture, 1 pick the resolution, 2 switch to the next camera,
 * 3 step the flash mode, 4 switch between fit and fill, 5 turn the picture by 90 degrees. Changes
 * of the camera (1 to 3) are sent to the device ("camerasettings-set"); the device answers with
 * its new settings, which the screen shows when they arrive.
 */
public class ControlClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ControlClickListener(RemoteDeviceVideoFragment fragment, int mode) {
        this.target = fragment;
        this.mode = mode;
    }

    /**
     * The camera controls of this phone's own preview ({@link DevicePreviewFragment}), numbered as
     * that screen does: 0 step the flash mode, 1 step night vision, 2 pick the resolution, 3 mirror
     * the picture, 4 switch between fit and fill, 5 switch to the next camera. Camera changes go
     * to the camera service through the screen's client; the service answers with the new settings.
     */
    public ControlClickListener(DevicePreviewFragment fragment, int mode) {
        this.target = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.target instanceof DevicePreviewFragment) {
            onDeviceClick((DevicePreviewFragment) this.target, view);
            return;
        }
        RemoteDeviceVideoFragment fragment = (RemoteDeviceVideoFragment) this.target;
        switch (this.mode) {
            case 0:
                fragment.mirrorMode = !fragment.mirrorMode;
                if (fragment.surfaceRenderer != null) {
                    fragment.surfaceRenderer.setMirror(fragment.mirrorMode);
                }
                return;
            case 1:
                showResolutions(fragment, view);
                return;
            case 2:
                switchCamera(fragment);
                return;
            case 3:
                stepFlash(fragment);
                return;
            case 4:
                // Fit (0) and fill (1) alternate.
                fragment.aspectRatio = fragment.aspectRatio != 1 ? 1 : 0;
                return;
            default:
                fragment.rotation = (fragment.rotation + 90) % 360;
                return;
        }
    }

    private void onDeviceClick(DevicePreviewFragment fragment, View view) {
        switch (this.mode) {
            case 0: {
                CameraFormat camera = fragment.getSelectedCamera();
                if (camera == null || !camera.supportsFlash) {
                    return;
                }
                Integer flash = fragment.cameraSettings.flash;
                int next = flash == null ? 1 : (flash + 1) % 3;
                if (next == 2 && !camera.supportsFlashAuto) {
                    next = 0;
                }
                sendChange(fragment, "flash", next);
                return;
            }
            case 1: {
                // Off, on, then auto where the camera has it.
                CameraFormat camera = fragment.getSelectedCamera();
                if (camera == null) {
                    return;
                }
                Integer nightVision = fragment.cameraSettings.nightVision;
                int next = nightVision == null ? 1 : (nightVision + 1) % 3;
                if (next == 2 && !camera.supportsNightVisionAuto) {
                    next = 0;
                }
                sendChange(fragment, "nightvision", next);
                return;
            }
            case 2: {
                CameraFormat camera = fragment.getSelectedCamera();
                if (camera == null || camera.preferredResolutions.isEmpty() || fragment.getContext() == null) {
                    return;
                }
                final ArrayList<Size> sizes = camera.preferredResolutions;
                PopupMenu menu = new PopupMenu(fragment.getContext(), view);
                for (int i = 0; i < sizes.size(); i++) {
                    Size size = sizes.get(i);
                    menu.getMenu().add(Menu.NONE, i, i, size.getWidth() + "x" + size.getHeight());
                }
                menu.setOnMenuItemClickListener(item -> {
                    if (fragment.cameraClient != null) {
                        fragment.cameraClient.changeResolution(AppUtils.generateToken(8), sizes.get(item.getItemId()));
                    }
                    return true;
                });
                menu.show();
                return;
            }
            case 3:
                fragment.mirrorMode = !fragment.mirrorMode;
                if (fragment.surfaceRenderer != null) {
                    fragment.surfaceRenderer.setMirror(fragment.mirrorMode);
                }
                return;
            case 4:
                fragment.aspectRatio = fragment.aspectRatio != 1 ? 1 : 0;
                return;
            default: {
                List formats = fragment.cameraCapabilities.formats;
                if (formats.isEmpty()) {
                    return;
                }
                int next = 0;
                String current = fragment.cameraSettings.cameraId;
                for (int i = 0; i < formats.size(); i++) {
                    if (((CameraFormat) formats.get(i)).cameraId.equals(current)) {
                        next = (i + 1) % formats.size();
                        break;
                    }
                }
                CameraFormat camera = (CameraFormat) formats.get(next);
                if (camera.cameraId.equals(current)) {
                    return;
                }
                // The service gives the new camera its own flash, night vision and preview size.
                if (fragment.cameraClient != null) {
                    fragment.cameraClient.changeCameraId(AppUtils.generateToken(8), camera.cameraId);
                }
                return;
            }
        }
    }

    /** Sends one camera setting change to the camera service. */
    private static void sendChange(DevicePreviewFragment fragment, String key, int value) {
        if (fragment.cameraClient == null) {
            return;
        }
        android.os.Bundle data = new android.os.Bundle();
        data.putString("action", "CAMG|CHANGE_CAMERA_SETTINGS|REQ");
        data.putString("requestId", AppUtils.generateToken(8));
        data.putInt(key, value);
        fragment.cameraClient.sendRequest(data);
    }

    /** Lists the resolutions of the camera in use; the one picked is sent to the device. */
    private static void showResolutions(RemoteDeviceVideoFragment fragment, View anchor) {
        CameraFormat camera = RemoteDeviceVideoFragment.findSelectedItem(fragment);
        if (camera == null || camera.preferredResolutions.isEmpty() || fragment.getContext() == null) {
            return;
        }
        final ArrayList<Size> sizes = camera.preferredResolutions;
        PopupMenu menu = new PopupMenu(fragment.getContext(), anchor);
        for (int i = 0; i < sizes.size(); i++) {
            Size size = sizes.get(i);
            menu.getMenu().add(Menu.NONE, i, i, size.getWidth() + "x" + size.getHeight());
        }
        menu.setOnMenuItemClickListener(item -> {
            CameraSettings settings = new CameraSettings();
            settings.resolution = sizes.get(item.getItemId());
            send(fragment, settings);
            return true;
        });
        menu.show();
    }

    /** Switches to the camera after the one in use, in the order the device listed them. */
    private static void switchCamera(RemoteDeviceVideoFragment fragment) {
        List formats = fragment.deviceList.formats;
        if (formats.isEmpty()) {
            return;
        }
        int next = 0;
        String current = fragment.selectedDevice.id;
        for (int i = 0; i < formats.size(); i++) {
            if (((CameraFormat) formats.get(i)).id.equals(current)) {
                next = (i + 1) % formats.size();
                break;
            }
        }
        CameraFormat camera = (CameraFormat) formats.get(next);
        if (camera.id.equals(current)) {
            return;
        }
        CameraSettings settings = new CameraSettings();
        settings.setCameraId(camera.id);
        send(fragment, settings);
    }

    /** Steps the flash off, on, auto (auto only where the camera has it); no flash, no change. */
    private static void stepFlash(RemoteDeviceVideoFragment fragment) {
        CameraFormat camera = RemoteDeviceVideoFragment.findSelectedItem(fragment);
        if (camera == null || !camera.supportsFlash) {
            return;
        }
        Integer flash = fragment.selectedDevice.flash;
        int next = flash == null ? 1 : (flash + 1) % 3;
        if (next == 2 && !camera.supportsFlashAuto) {
            next = 0;
        }
        CameraSettings settings = new CameraSettings();
        settings.flash = next;
        send(fragment, settings);
    }

    private static void send(RemoteDeviceVideoFragment fragment, CameraSettings settings) {
        RecordingRepository repository = fragment.viewModel.instance;
        // The device reports the settings it applied (onCameraSettings), so the answer itself is
        // not needed here.
        Consumer ignored = answer -> {
        };
        repository.executor.execute(new QueuedTask(repository, fragment.systemId, settings, fragment.looperHandler, ignored, 2));
    }
}
