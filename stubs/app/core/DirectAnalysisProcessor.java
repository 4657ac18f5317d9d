// Stand-in for a renamed class of AndroidX CameraX (camera-core): ImageAnalysisBlockingAnalyzer (handles every image in order).
package app.core;

import android.media.Image;

public final class DirectAnalysisProcessor extends AnalysisProcessor {
    @Override
    public Image acquireImage(ReaderProxy reader) {
        return reader.acquireNextImage();
    }
}
