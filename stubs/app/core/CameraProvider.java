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

    /** Unbinds every use case from every bound camera. */
    public void unbindAll() {
        synchronized (this.lock) {
            this.boundCameras.clear();
        }
    }
}
