// Stand-in for a renamed class of CameraX (camera-camera2): CameraCaptureSessionCompat.StateCallbackExecutorWrapper.
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Forwards each session state callback to the wrapped callback on executor.
 */
public final class StateCallbackWrapper extends CameraCaptureSession.StateCallback {
    public final Executor executor;
    public final CameraCaptureSession.StateCallback callback;

    public StateCallbackWrapper(Executor executor, CameraCaptureSession.StateCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onConfigured(final CameraCaptureSession session) {
        this.executor.execute(() -> this.callback.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(final CameraCaptureSession session) {
        this.executor.execute(() -> this.callback.onConfigureFailed(session));
    }

    @Override
    public void onReady(final CameraCaptureSession session) {
        this.executor.execute(() -> this.callback.onReady(session));
    }

    @Override
    public void onActive(final CameraCaptureSession session) {
        this.executor.execute(() -> this.callback.onActive(session));
    }

    @Override
    public void onCaptureQueueEmpty(final CameraCaptureSession session) {
        this.executor.execute(() -> this.callback.onCaptureQueueEmpty(session));
    }

    @Override
    public void onClosed(final CameraCaptureSession session) {
        this.executor.execute(() -> this.callback.onClosed(session));
    }

    @Override
    public void onSurfacePrepared(final CameraCaptureSession session, final Surface surface) {
        this.executor.execute(() -> this.callback.onSurfacePrepared(session, surface));
    }
}
