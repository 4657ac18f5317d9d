// Stand-in for a renamed class of AndroidX CameraX camera2 (camera-camera2): CameraDeviceCompat's StateCallbackExecutorWrapper.
package app.core;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

/**
 * A camera state callback that hands each event to the wrapped callback on the given executor.
 */
public final class CallbackHolder extends CameraDevice.StateCallback {
    /** The wrapped CameraDevice.StateCallback. */
    public final Object callback;
    public final Executor executor;

    public CallbackHolder(Executor executor, CameraDevice.StateCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        executor.execute(new CameraStateDispatcher(this, camera, 2));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        executor.execute(new CameraStateDispatcher(this, camera, 1));
    }

    @Override
    public void onClosed(CameraDevice camera) {
        executor.execute(new CameraStateDispatcher(this, camera, 0));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        executor.execute(() -> ((CameraDevice.StateCallback) callback).onError(camera, error));
    }
}
