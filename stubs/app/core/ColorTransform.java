// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics (Connector): converts colors between spaces.
package app.core;

/**
 * Converts color components from source to destination. The base class is used when both spaces
 * are the same and leaves the values unchanged; subclasses do the real conversion.
 */
public class ColorTransform {
    public final ColorSpaceInfo source;
    public final ColorSpaceInfo destination;
    public final int renderIntent;

    public ColorTransform(ColorSpaceInfo source, ColorSpaceInfo destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }

    /** Converts v in place and returns it. */
    public float[] transform(float[] v) {
        return v;
    }
}
