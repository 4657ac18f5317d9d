// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics: ColorSpaces (the sRGB space).
package app.core;

/** The standard colour spaces known to this copy. */
public final class StandardColorSpaces {

    /** sRGB (IEC 61966-2.1), D65 white point; id 0. */
    public static final RgbColorSpace SRGB = new RgbColorSpace(
            "sRGB IEC61966-2.1",
            new float[] {
                    0.4123908f, 0.21263901f, 0.01933082f,
                    0.35758434f, 0.71516868f, 0.11919478f,
                    0.18048079f, 0.07219232f, 0.95053215f},
            x -> x >= 0.0031308 ? 1.055 * Math.pow(x, 1.0 / 2.4) - 0.055 : 12.92 * x,
            x -> x >= 0.04045 ? Math.pow((x + 0.055) / 1.055, 2.4) : x / 12.92,
            0);

    private StandardColorSpaces() {
    }
}
