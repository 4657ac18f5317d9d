package app.core;

/**
 * Builder of the image analysis use case (CameraX ImageAnalysis.Builder): the options written so
 * far. kind tells which builder of the merged class this is.
 */
public class AnalysisOptionsBuilder {
    public final int kind;
    public final MutableOptions options = MutableOptions.create();

    public AnalysisOptionsBuilder(int kind) {
        this.kind = kind;
    }
}
