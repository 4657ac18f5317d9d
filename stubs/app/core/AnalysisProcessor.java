// Stand-in for a renamed class of AndroidX CameraX (camera-core): ImageAnalysisAbstractAnalyzer (takes images from the analysis reader).
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

/**
 * Takes images from the reader as they arrive. This copy has no analyzer set, so each taken image
 * is closed at once to keep the reader's queue moving.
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

    /** The next image to handle from the reader, or null. */
    public abstract Image acquireImage(ReaderProxy reader);

    public void onImageAvailable(ReaderProxy reader) {
        Image image = acquireImage(reader);
        if (image != null) {
            image.close();
        }
    }

    /** Forgets what is pending. */
    public void clear() {
    }
}
