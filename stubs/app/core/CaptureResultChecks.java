// Stand-in for a renamed static helper of CameraX (camera-camera2 FocusMeteringControl.isSessionUpdated).
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Checks of capture results against session updates. */
public final class CaptureResultChecks {

    private static final String SESSION_UPDATE_ID_KEY = "CameraControlSessionUpdateId";

    private CaptureResultChecks() {
    }

    /**
     * Whether the result comes from a request made after the given session update: its tag
     * carries an update id at least as new.
     */
    public static boolean isSettled(TotalCaptureResult result, long sessionUpdateId) {
        CaptureRequest request = result.getRequest();
        if (request == null) {
            return false;
        }
        Object tag = request.getTag();
        Long id = null;
        if (tag instanceof TagBundle) {
            Object value = ((TagBundle) tag).getTag(SESSION_UPDATE_ID_KEY);
            if (value instanceof Long) {
                id = (Long) value;
            }
        } else if (tag instanceof Long) {
            id = (Long) tag;
        }
        return id != null && id >= sessionUpdateId;
    }
}
