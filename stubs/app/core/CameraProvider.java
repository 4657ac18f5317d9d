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

    /** The phone's camera sending frames to each bound image analysis. */
    private final java.util.List<FrameCamera> openCameras = new java.util.ArrayList<>();

    /**
     * Records a camera bound to the owner's lifecycle for the preview and the image analysis and
     * returns it; its control takes focus and metering requests. The camera ({@link FrameCamera})
     * sends its frames to the analysis while the owner is started. The preview shows nothing here.
     */
    public androidx.camera.lifecycle.LifecycleCamera bindToLifecycle(androidx.lifecycle.LifecycleOwner owner, Object cameraSelector,
            ScannerOptions preview, ImageAnalysis analysis) {
        androidx.camera.lifecycle.LifecycleCamera camera = new androidx.camera.lifecycle.LifecycleCamera(owner,
                new androidx.camera.lifecycle.LifecycleCamera.UseCaseAdapter(new CameraControlHandle()));
        FrameCamera device = new FrameCamera(this.context, owner, analysis.analysisProcessor);
        synchronized (this.lock) {
            this.boundCameras.add(camera);
            this.openCameras.add(device);
        }
        device.open();
        return camera;
    }

    /** Unbinds every use case from every bound camera; their frames stop. */
    public void unbindAll() {
        synchronized (this.lock) {
            this.boundCameras.clear();
            for (FrameCamera device : this.openCameras) {
                device.close();
            }
            this.openCameras.clear();
        }
    }
}
