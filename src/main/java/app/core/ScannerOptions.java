package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.view.PreviewView;

import java.util.concurrent.Executor;

/**
 * The camera preview use case of the QR code login (CameraX Preview): its config, the surface
 * provider that shows the frames ({@link PreviewView#getSurfaceProvider()}) and the executor the
 * provider is called on ({@link #mode}, the main thread unless set otherwise).
 */
public class ScannerOptions {
    /** The default executor of the surface provider: the main thread. */
    public static final Executor DEFAULT_MODE = new Handler(Looper.getMainLooper())::post;

    public final OptionsConfig config;
    public Executor mode;
    public volatile PreviewView.SurfaceProvider surfaceProvider;

    public ScannerOptions(OptionsConfig config) {
        this.config = config;
    }

    /** Sets the provider the preview's surface requests go to; null stops the preview. */
    public void setSurfaceProvider(PreviewView.SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }
}
