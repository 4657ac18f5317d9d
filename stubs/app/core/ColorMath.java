// Stand-in for a renamed class of Compose UI graphics: colorspace.ColorSpaceKt (matrix helpers), also the
// abstract key type a Tink PrimitiveFactory returns (the renamer gave both one name).
package app.core;

/** 3x3 matrix helpers for colour space conversion, and the base of the objects built by PrimitiveFactory. */
public abstract class ColorMath {
    /** The D50 white point the RGB spaces are adapted to. */
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    /** The Bradford chromatic adaptation matrix (column-major). */
    public static final float[] BRADFORD = {
        0.8951f, -0.7502f, 0.0389f,
        0.2664f, 1.7135f, -0.0685f,
        -0.1614f, 0.0367f, 1.0296f
    };

    /** True when the two white points are equal or within 1e-3 in both coordinates. */
    public static boolean isSameWhitePoint(WhitePoint a, WhitePoint b) {
        if (a == b) {
            return true;
        }
        return Math.abs(a.x - b.x) < 1e-3f && Math.abs(a.y - b.y) < 1e-3f;
    }

    /** lhs * rhs for column-major 3x3 matrices. */
    public static float[] mul3x3(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        r[0] = lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2];
        r[1] = lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2];
        r[2] = lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2];
        r[3] = lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5];
        r[4] = lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5];
        r[5] = lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5];
        r[6] = lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8];
        r[7] = lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8];
        r[8] = lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8];
        return r;
    }

    /** Multiplies the matrix with the vector in place; returns the vector. */
    public static float[] mul3x3Float3(float[] lhs, float[] rhs) {
        float r0 = rhs[0];
        float r1 = rhs[1];
        float r2 = rhs[2];
        rhs[0] = lhs[0] * r0 + lhs[3] * r1 + lhs[6] * r2;
        rhs[1] = lhs[1] * r0 + lhs[4] * r1 + lhs[7] * r2;
        rhs[2] = lhs[2] * r0 + lhs[5] * r1 + lhs[8] * r2;
        return rhs;
    }

    /** diag(lhs) * rhs, where lhs holds the three diagonal values. */
    public static float[] mul3x3Diag(float[] lhs, float[] rhs) {
        return new float[] {
            lhs[0] * rhs[0], lhs[1] * rhs[1], lhs[2] * rhs[2],
            lhs[0] * rhs[3], lhs[1] * rhs[4], lhs[2] * rhs[5],
            lhs[0] * rhs[6], lhs[1] * rhs[7], lhs[2] * rhs[8]
        };
    }

    /** The inverse of a column-major 3x3 matrix. */
    public static float[] inverse3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h;
        float B = f * g - d * i;
        float C = d * h - e * g;
        float det = a * A + b * B + c * C;
        float[] inverted = new float[9];
        inverted[0] = A / det;
        inverted[1] = B / det;
        inverted[2] = C / det;
        inverted[3] = (c * h - b * i) / det;
        inverted[4] = (a * i - c * g) / det;
        inverted[5] = (b * g - a * h) / det;
        inverted[6] = (b * f - c * e) / det;
        inverted[7] = (c * d - a * f) / det;
        inverted[8] = (a * e - b * d) / det;
        return inverted;
    }

    /**
     * The matrix that adapts colours from the source white point to the destination white point
     * (both given as XYZ) with the adaptation matrix (e.g. Bradford).
     */
    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        float[] srcLms = mul3x3Float3(matrix, srcWhitePoint.clone());
        float[] dstLms = mul3x3Float3(matrix, dstWhitePoint.clone());
        float[] lmsRatio = {dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2]};
        return mul3x3(inverse3x3(matrix), mul3x3Diag(lmsRatio, matrix));
    }

    /** An RGB space whose white point is not D50, adapted to D50 with Bradford; other spaces unchanged. */
    public static ColorSpaceInfo adapt(ColorSpaceInfo colorSpace) {
        if (!(colorSpace instanceof ColorSpaceDef)) {
            return colorSpace;
        }
        ColorSpaceDef rgb = (ColorSpaceDef) colorSpace;
        if (isSameWhitePoint(rgb.whitePoint, D50)) {
            return rgb;
        }
        float[] adaptation = chromaticAdaptation(BRADFORD, rgb.whitePoint.toXyz(), D50.toXyz());
        return new ColorSpaceDef(rgb, mul3x3(adaptation, rgb.transform), D50);
    }
}
