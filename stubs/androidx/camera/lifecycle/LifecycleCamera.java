// Stand-in for the CameraX class androidx.camera.lifecycle.LifecycleCamera.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import app.core.CameraControlHandle;

/** A camera bound to a lifecycle owner, with the use-case adapter that drives it. */
public final class LifecycleCamera {

    /** The use-case adapter of the camera; {@code m0} controls focus, zoom and torch. */
    public static final class UseCaseAdapter {
        public final CameraControlHandle m0;

        public UseCaseAdapter(CameraControlHandle cameraControl) {
            this.m0 = cameraControl;
        }
    }

    public final LifecycleOwner lifecycleOwner;
    public final UseCaseAdapter X;

    public LifecycleCamera(LifecycleOwner lifecycleOwner, UseCaseAdapter useCaseAdapter) {
        this.lifecycleOwner = lifecycleOwner;
        this.X = useCaseAdapter;
    }
}
