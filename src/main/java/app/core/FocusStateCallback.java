/*
 * Checks each capture result to decide when the controller's focus step has finished. When
 * metering regions are set and waitForAf is true, focus counts as locked only after the last AF
 * state was 3 and the new one is 4 or 5. If the controller is locked and the result is settled for
 * updateId, the method cancels the pending timeout, completes the completer once and returns true.
 * Otherwise it records the newest non-null AF state and returns false.
 */
package app.core;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Future;

public final class FocusStateCallback implements CaptureCallback {

    public final CameraController controller;

    public final boolean waitForAf;

    public final long updateId;

    public FocusStateCallback(final CameraController controller, boolean waitForAf, long updateId) {
        this.controller = controller;
        this.waitForAf = waitForAf;
        this.updateId = updateId;
    }

    @Override
    public final boolean checkFocusState(TotalCaptureResult result) {
        CameraController cameraController = this.controller;
        final Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        final boolean hasRegions = cameraController.regions.length > 0;
        // Stays false, so the not-yet-done branch always returns false.
        boolean focusLocked = false;
        if (hasRegions) {
            if (this.waitForAf && afState != null) {
                // 3: active scan; 4 and 5: focused locked and not-focused locked
                if (cameraController.lastAfState.intValue() == 3) {
                    if (afState.intValue() == 4) {
                        cameraController.focusLocked = true;
                    } else if (afState.intValue() == 5) {
                        cameraController.focusLocked = true;
                    }
                }
            } else {
                // Reached when regions exist but there is no AF wait or no AF state, so focus
                // counts as locked at once.
                cameraController.focusLocked = true;
            }
        }
        // For example, with a last state of 3 and a new state of 4, the lock is set, but the
        // method still returns false until isSettled accepts updateId.
        if (!cameraController.focusLocked || !CaptureResultChecks.isSettled(result, updateId)) {
            // lastAfState must already be non-null here, because equals is called on it.
            if (!cameraController.lastAfState.equals(afState) && afState != null) {
                cameraController.lastAfState = afState;
            }
            return focusLocked;
        } else {
            Future scheduledFuture = cameraController.timeoutTask;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
                // Clearing the field stops a later result from cancelling the same task again.
                cameraController.timeoutTask = null;
            }
            ResultCompleter completer = cameraController.completer;
            if (completer != null) {
                completer.complete(new FailureResult(10));
                // Cleared after completing, so a second settled result does not complete it twice.
                cameraController.completer = null;
            }
            return true;
        }
    }
}
