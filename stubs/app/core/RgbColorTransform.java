// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics: Connector.RgbConnector.
package app.core;

/**
 * Converts between two RGB spaces: decode with the source transfer function, one matrix to the
 * destination's linear RGB, encode with the destination transfer function.
 */
public final class RgbColorTransform extends ColorTransform {
    public final RgbColorSpace sourceRgb;
    public final RgbColorSpace destinationRgb;
    public final float[] matrix;

    public RgbColorTransform(RgbColorSpace source, RgbColorSpace destination, int renderIntent) {
        super(source, destination, renderIntent);
        this.sourceRgb = source;
        this.destinationRgb = destination;
        this.matrix = RgbColorSpace.mul3x3(destination.inverseTransform, source.transform, true);
    }

    @Override
    public float[] transform(float[] v) {
        v[0] = (float) this.sourceRgb.eotf.applyAsDouble(v[0]);
        v[1] = (float) this.sourceRgb.eotf.applyAsDouble(v[1]);
        v[2] = (float) this.sourceRgb.eotf.applyAsDouble(v[2]);
        RgbColorSpace.mul3x3(this.matrix, v);
        v[0] = (float) this.destinationRgb.oetf.applyAsDouble(v[0]);
        v[1] = (float) this.destinationRgb.oetf.applyAsDouble(v[1]);
        v[2] = (float) this.destinationRgb.oetf.applyAsDouble(v[2]);
        return v;
    }
}
