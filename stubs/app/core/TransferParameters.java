// Stand-in for a renamed class of Compose UI graphics: colorspace.TransferParameters (ICC parametric curve).
package app.core;

/**
 * The parameters of a transfer curve: y = (scale * x + offset)^gamma + powerOffset above the
 * threshold, y = linearScale * x + linearOffset below it.
 */
public final class TransferParameters {
    public final double gamma;
    public final double scale;
    public final double offset;
    public final double linearScale;
    public final double threshold;
    public final double linearOffset;
    public final double powerOffset;

    public TransferParameters(double gamma, double scale, double offset, double linearScale, double threshold,
                              double linearOffset, double powerOffset) {
        this.gamma = gamma;
        this.scale = scale;
        this.offset = offset;
        this.linearScale = linearScale;
        this.threshold = threshold;
        this.linearOffset = linearOffset;
        this.powerOffset = powerOffset;
    }

    public TransferParameters(double gamma, double scale, double offset, double linearScale, double threshold) {
        this(gamma, scale, offset, linearScale, threshold, 0.0, 0.0);
    }
}
