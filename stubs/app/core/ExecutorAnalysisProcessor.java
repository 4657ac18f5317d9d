// Stand-in for a renamed class of AndroidX CameraX (camera-core): ImageAnalysisNonBlockingAnalyzer (keeps only the latest image, handled on an executor).
package app.core;

import android.media.Image;

import java.util.concurrent.Executor;

public final class ExecutorAnalysisProcessor extends AnalysisProcessor {
    public final Executor executor;

    public ExecutorAnalysisProcessor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Image acquireImage(ReaderProxy reader) {
        return reader.acquireLatestImage();
    }
}
