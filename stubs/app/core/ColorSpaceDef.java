// Stand-in for a renamed class of Compose UI graphics: colorspace.Rgb.
package app.core;

/**
 * An RGB colour space: its white point, the matrix to XYZ (transform, column-major) and back
 * (inverseTransform), and the transfer functions eotf (encoded to linear) and oetf (linear to
 * encoded).
 */
public class ColorSpaceDef extends ColorSpaceInfo {
    public final WhitePoint whitePoint;
    public final float[] transform;
    public final float[] inverseTransform;
    public final Function2 oetf;
    public final Function2 eotf;

    public ColorSpaceDef(String name, float[] transform, WhitePoint whitePoint, Function2 oetf, Function2 eotf) {
        // Model 1 is RGB; id -1 marks a space that is not one of the named standard ones.
        super(name, 1, -1);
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

    /** Encoded RGB to XYZ: linearizes each component with eotf, then applies transform. */
    @Override
    public float[] toXyz(float[] v) {
        v[0] = transfer(eotf, v[0]);
        v[1] = transfer(eotf, v[1]);
        v[2] = transfer(eotf, v[2]);
        return ColorMath.mul3x3Float3(transform, v);
    }

    /** XYZ to encoded RGB: applies inverseTransform, then encodes each component with oetf. */
    @Override
    public float[] fromXyz(float[] v) {
        ColorMath.mul3x3Float3(inverseTransform, v);
        v[0] = transfer(oetf, v[0]);
        v[1] = transfer(oetf, v[1]);
        v[2] = transfer(oetf, v[2]);
        return v;
    }

    /** Applies a transfer function to one component; a missing function leaves it unchanged. */
    private static float transfer(Function2 function, float value) {
        if (function == null) {
            return value;
        }
        return ((Number) function.apply(Double.valueOf(value))).floatValue();
    }

    @Override
    public String toString() {
        return name;
    }
}
