package app.core;

import android.graphics.PointF;

import java.util.List;

/**
 * The control side of a bound camera (CameraX CameraControlInternal) as the tap-to-focus code uses
 * it: a focus and metering request goes to the camera's {@link CameraController} on its executor.
 * Without a controller (camera not open) the request is dropped.
 */
public class CameraControlHandle {
    public volatile CameraController focusControl;

    public void startFocusMetering(MeteringAction action) {
        CameraController control = this.focusControl;
        if (control == null) {
            return;
        }
        CameraSettingsHolder request = new CameraSettingsHolder();
        copyPoints(action.afPoints, request.afPoints);
        copyPoints(action.aePoints, request.aePoints);
        copyPoints(action.awbPoints, request.awbPoints);
        request.timeoutMs = action.autoCancelDurationMs;
        control.executor.execute(() -> control.startFocusAndMetering(new FutureCompleter(), request));
    }

    @SuppressWarnings("unchecked")
    private static void copyPoints(List<FocusPoint> from, List to) {
        for (FocusPoint point : from) {
            to.add(new PointF(point.x, point.y));
        }
    }
}
