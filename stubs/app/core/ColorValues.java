// Stand-in for a renamed static helper of the bundled Jetpack Compose UI graphics: the parts of a packed Color
// long (the color space id in the low 6 bits; sRGB colors keep ARGB in the upper 32 bits, other spaces keep
// half-float components and a 10-bit alpha).
package app.core;

public final class ColorValues {

    private ColorValues() {
    }

    private static boolean isSrgb(long color) {
        return (color & 0x3fL) == 0;
    }

    /**
     * The color space of the color. Only sRGB (id 0) is known to this copy; other ids were
     * registered by the Compose color space table, which is not part of it.
     */
    public static ColorSpaceInfo getColorSpace(long color) {
        int id = (int) (color & 0x3fL);
        if (id == 0) {
            return StandardColorSpaces.SRGB;
        }
        throw new IllegalArgumentException("Unknown color space id " + id);
    }

    public static float getRed(long color) {
        if (isSrgb(color)) {
            return ((color >>> 48) & 0xffL) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 48) & 0xffffL));
    }

    public static float getGreen(long color) {
        if (isSrgb(color)) {
            return ((color >>> 40) & 0xffL) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 32) & 0xffffL));
    }

    public static float getBlue(long color) {
        if (isSrgb(color)) {
            return ((color >>> 32) & 0xffL) / 255.0f;
        }
        return halfToFloat((short) ((color >>> 16) & 0xffffL));
    }

    public static float getAlpha(long color) {
        if (isSrgb(color)) {
            return ((color >>> 56) & 0xffL) / 255.0f;
        }
        return ((color >>> 6) & 0x3ffL) / 1023.0f;
    }

    /** An IEEE 754 half-precision value as a float. */
    private static float halfToFloat(short half) {
        int bits = half & 0xffff;
        int sign = bits & 0x8000;
        int exponent = (bits >>> 10) & 0x1f;
        int mantissa = bits & 0x3ff;
        int outExponent;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa == 0) {
                return sign != 0 ? -0.0f : 0.0f;
            }
            float value = mantissa / 1024.0f / 16384.0f;
            return sign != 0 ? -value : value;
        } else if (exponent == 0x1f) {
            outExponent = 0xff;
            outMantissa = mantissa << 13;
        } else {
            outExponent = exponent - 15 + 127;
            outMantissa = mantissa << 13;
        }
        return Float.intBitsToFloat((sign << 16) | (outExponent << 23) | outMantissa);
    }
}
