// Stand-in for a renamed class of CameraX / ML Kit: the image analyzer that hands scan results to a handler.
package app.core;

/**
 * Installed on the image analysis use case; handler gets what is found in the analyzed images.
 */
public final class AnalyzerAdapter {
    public final Object handler;

    public AnalyzerAdapter(Object handler) {
        this.handler = handler;
    }
}
