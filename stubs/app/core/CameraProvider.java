// Stand-in for a renamed class of CameraX (camera-lifecycle): ProcessCameraProvider (its initialization lock).
package app.core;

public class CameraProvider {
    /** The process-wide provider. */
    public static final CameraProvider instance = new CameraProvider();

    public final Object lock = new Object();
    /** The camera runtime's initialization, started on first use; guarded by {@link #lock}. */
    public ProviderFuture initFuture;
    /** The camera runtime, set when the provider is handed out. */
    public volatile CameraDelegate delegate;
    /** The application context, set when the provider is handed out. */
    public volatile android.content.Context context;
    /** The cameras bound to lifecycles through this provider. */
    public final java.util.List<androidx.camera.lifecycle.LifecycleCamera> boundCameras = new java.util.ArrayList<>();

    /** The camera operating mode (0 unspecified, 1 single camera, 2 concurrent cameras). */
    public volatile int operatingMode;

    public static void setOperatingMode(CameraProvider provider, int mode) {
        provider.operatingMode = mode;
    }

    /**
     * Records a camera bound to the owner's lifecycle for the preview and the image analysis and
     * returns it; its control takes focus and metering requests. The stand-in opens no camera: no
     * CameraX capture pipeline is wired to the use cases here, so no frames arrive.
     */
    public androidx.camera.lifecycle.LifecycleCamera bindToLifecycle(androidx.lifecycle.LifecycleOwner owner, Object cameraSelector,
            ScannerOptions preview, ImageAnalysis analysis) {
        androidx.camera.lifecycle.LifecycleCamera camera = new androidx.camera.lifecycle.LifecycleCamera(owner,
                new androidx.camera.lifecycle.LifecycleCamera.UseCaseAdapter(new CameraControlHandle()));
        synchronized (this.lock) {
            this.boundCameras.add(camera);
        }
        return camera;
    }

    /** Unbinds every use case from every bound camera. */
    public void unbindAll() {
        synchronized (this.lock) {
            this.boundCameras.clear();
        }
    }
}
