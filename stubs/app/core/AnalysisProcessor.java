// Stand-in for a renamed class of AndroidX CameraX (camera-core): ImageAnalysisAbstractAnalyzer (takes images from the analysis reader).
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import java.util.concurrent.Executor;

/**
 * Hands the camera's images to the analyzer that is set, on its executor ({@link #deliver}).
 * Images taken from a reader are closed at once to keep the reader's queue moving.
 */
public abstract class AnalysisProcessor {
    public final Object lock = new Object();
    public ReaderProxy processedReader;
    public int targetRotation;
    public int rotation;
    public boolean outputMirror;
    public boolean pixelShiftEnabled;
    public volatile boolean active;
    public Matrix rotationMatrix = new Matrix();
    public Matrix rotationMatrixCopy = new Matrix();
    public Rect cropRect = new Rect();
    public Rect cropRectCopy = new Rect();
    /** The analyzer that gets the images and the executor it runs on; guarded by lock. */
    public AnalyzerAdapter analyzer;
    public Executor analyzerExecutor;

    public void setAnalyzer(Executor executor, AnalyzerAdapter analyzer) {
        synchronized (this.lock) {
            this.analyzerExecutor = executor;
            this.analyzer = analyzer;
        }
    }

    /** The next image to handle from the reader, or null. */
    public abstract Image acquireImage(ReaderProxy reader);

    public void onImageAvailable(ReaderProxy reader) {
        Image image = acquireImage(reader);
        if (image != null) {
            image.close();
        }
    }

    /**
     * Hands an image of the camera to the analyzer, which closes it; false (and the image is not
     * taken) while no analyzer is set.
     */
    public boolean deliver(Image image) {
        AnalyzerAdapter target;
        Executor executor;
        synchronized (this.lock) {
            target = this.analyzer;
            executor = this.analyzerExecutor;
        }
        if (target == null || executor == null) {
            return false;
        }
        executor.execute(() -> target.analyze(image));
        return true;
    }

    /** Forgets what is pending. */
    public void clear() {
    }
}
