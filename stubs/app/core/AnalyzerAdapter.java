// Stand-in for a renamed class of CameraX / ML Kit: the image analyzer that hands scan results to a handler.
package app.core;

import android.media.Image;

/**
 * Installed on the image analysis use case; handler gets the analyzed images (it closes each).
 */
public final class AnalyzerAdapter {
    /** Gets the images of the analysis (ImageAnalysis.Analyzer). */
    public interface Analyzer {
        void analyze(Image image);
    }

    public final Object handler;

    public AnalyzerAdapter(Object handler) {
        this.handler = handler;
    }

    public void analyze(Image image) {
        ((Analyzer) this.handler).analyze(image);
    }
}
