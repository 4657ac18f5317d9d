/*
 * A Runnable that brings a camera's use-case state up to date with the settings it holds, then
 * refreshes the capture session. variant 0 only updates an existing use case; any other value also
 * makes the entry if needed and marks it active.
 */
package app.core;

import java.util.ArrayList;

public final class UseCaseTask implements Runnable {
    public final int variant;
    public final CameraHandle controller;
    public final String useCaseId;
    public final CameraKeys sessionConfig;
    public final UseCaseSettings config;
    public final ExtraSettings extras;
    public final ArrayList surfaces;

    public UseCaseTask(CameraHandle controller, String useCaseId, UseCaseSettings config, CameraKeys sessionConfig, ExtraSettings extras, ArrayList surfaces, int variant) {

        this.variant = variant;
        this.controller = controller;
        this.useCaseId = useCaseId;
        this.config = config;
        this.sessionConfig = sessionConfig;
        this.extras = extras;
        this.surfaces = surfaces;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // Makes the entry from this task's settings if it is missing, so it exists before
            // being marked active and updated.
            default:
                CameraHandle camera = this.controller;
                String id = this.useCaseId;
                camera.log("Use case " + id + " ACTIVE");
                UseCaseEntry useCaseInfo = camera.attachState.useCases.get(id);
                if (useCaseInfo == null) {
                    useCaseInfo = new UseCaseEntry(this.config, this.sessionConfig, this.extras, this.surfaces);
                    camera.attachState.useCases.put(id, useCaseInfo);
                }
                useCaseInfo.active = true;
                // Updates the attach state before the capture session is refreshed, so the session
                // is rebuilt from the new settings.
                camera.attachState.update(id, this.config, this.sessionConfig, this.extras, this.surfaces);
                camera.updateCaptureSession();
                return;
            case 0:
                CameraHandle camera2 = this.controller;
                String id2 = this.useCaseId;
                camera2.log("Use case " + id2 + " UPDATED");
                // Does not make or mark an entry; it only applies the new settings for the id.
                camera2.attachState.update(id2, this.config, this.sessionConfig, this.extras, this.surfaces);
                camera2.updateCaptureSession();
                return;
        }
    }
}
