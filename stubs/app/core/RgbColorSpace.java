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

    /** Multiplies the column-major 3x3 matrix m by the vector in the first three values of v. */
    public static float[] mul3x3(float[] m, float[] v) {
        float x = v[0];
        float y = v[1];
        float z = v[2];
        v[0] = m[0] * x + m[3] * y + m[6] * z;
        v[1] = m[1] * x + m[4] * y + m[7] * z;
        v[2] = m[2] * x + m[5] * y + m[8] * z;
        return v;
    }

    /** Product a * b of two column-major 3x3 matrices. */
    public static float[] mul3x3(float[] a, float[] b, boolean unused) {
        float[] r = new float[9];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                r[col * 3 + row] = a[row] * b[col * 3] + a[3 + row] * b[col * 3 + 1] + a[6 + row] * b[col * 3 + 2];
            }
        }
        return r;
    }

    /** Inverse of a column-major 3x3 matrix. */
    public static float[] invert3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h;
        float B = f * g - d * i;
        float C = d * h - e * g;
        float det = a * A + b * B + c * C;
        float[] r = new float[9];
        r[0] = A / det;
        r[1] = B / det;
        r[2] = C / det;
        r[3] = (c * h - b * i) / det;
        r[4] = (a * i - c * g) / det;
        r[5] = (b * g - a * h) / det;
        r[6] = (b * f - c * e) / det;
        r[7] = (c * d - a * f) / det;
        r[8] = (a * e - b * d) / det;
        return r;
    }
}
