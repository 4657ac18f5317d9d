// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics (Connector between any two spaces).
package app.core;

/** Converts through CIE XYZ: source to XYZ, then XYZ to destination. */
public final class GenericColorTransform extends ColorTransform {

    public GenericColorTransform(ColorSpaceInfo source, ColorSpaceInfo destination, int renderIntent) {
        super(source, destination, renderIntent);
    }

    @Override
    public float[] transform(float[] v) {
        return destination.fromXyz(source.toXyz(v));
    }
}
