// Stand-in for a renamed class of Compose UI graphics: colorspace.Rgb.
package app.core;

/**
 * An RGB colour space: its white point, the matrix to XYZ (transform, column-major) and back
 * (inverseTransform), and the transfer functions eotf (encoded to linear) and oetf (linear to
 * encoded).
 */
public class ColorSpaceDef extends ColorSpaceInfo {
    public final String name;
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final float[] inverseTransform;
    public final Function2 oetf;
    public final Function2 eotf;

    public ColorSpaceDef(String name, float[] transform, WhitePoint whitePoint, Function2 oetf, Function2 eotf) {
        this.name = name;
        this.whitePoint = whitePoint;
        this.transform = transform;
        this.inverseTransform = ColorMath.inverse3x3(transform);
        this.oetf = oetf;
        this.eotf = eotf;
    }

    /** The same space with another XYZ matrix and white point (used to adapt it). */
    public ColorSpaceDef(ColorSpaceDef source, float[] transform, WhitePoint whitePoint) {
        this(source.name, transform, whitePoint, source.oetf, source.eotf);
    }

    @Override
    public String toString() {
        return name;
    }
}
