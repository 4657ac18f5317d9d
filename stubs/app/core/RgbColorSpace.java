// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics: ColorSpace Rgb.
package app.core;

import java.util.function.DoubleUnaryOperator;

/**
 * An RGB color space: a 3x3 matrix (column-major, as in Compose) from linear RGB to CIE XYZ and
 * the transfer functions between encoded and linear values. Id 0 is sRGB.
 */
public class RgbColorSpace extends ColorSpaceInfo {
    public final float[] transform;
    public final float[] inverseTransform;
    /** Encoded to linear (electro-optical transfer function). */
    public final DoubleUnaryOperator eotf;
    /** Linear to encoded (opto-electronic transfer function). */
    public final DoubleUnaryOperator oetf;

    public RgbColorSpace(String name, float[] toXyz, DoubleUnaryOperator oetf, DoubleUnaryOperator eotf, int id) {
        super(name, 1, id);
        this.transform = toXyz.clone();
        this.inverseTransform = invert3x3(toXyz);
        this.oetf = oetf;
        this.eotf = eotf;
    }

    @Override
    public boolean isSrgb() {
        return this.id == 0;
    }

    /** Linear RGB to XYZ, in place on the first three values. */
    public float[] linearToXyz(float[] v) {
        return mul3x3(this.transform, v);
    }

    /** XYZ to linear RGB, in place on the first three values. */
    public float[] xyzToLinear(float[] v) {
        return mul3x3(this.inverseTransform, v);
    }

    @Override
    public float[] toXyz(float[] v) {
        v[0] = (float) this.eotf.applyAsDouble(v[0]);
        v[1] = (float) this.eotf.applyAsDouble(v[1]);
        v[2] = (float) this.eotf.applyAsDouble(v[2]);
        return linearToXyz(v);
    }

    @Override
    public float[] fromXyz(float[] v) {
        xyzToLinear(v);
        v[0] = (float) this.oetf.applyAsDouble(v[0]);
        v[1] = (float) this.oetf.applyAsDouble(v[1]);
        v[2] = (float) this.oetf.applyAsDouble(v[2]);
        return v;
    }

    /** Multiplies the column-major 3x3 matrix m by the vector in the first three values of v, in place. */
    public static float[] mul3x3(float[] m, float[] v) {
        return ColorMath.mul3x3Float3(m, v);
    }

    /** Product a * b of two column-major 3x3 matrices. */
    public static float[] mul3x3(float[] a, float[] b, boolean unused) {
        return ColorMath.mul3x3(a, b);
    }

    /** Inverse of a column-major 3x3 matrix. */
    public static float[] invert3x3(float[] m) {
        return ColorMath.inverse3x3(m);
    }
}
