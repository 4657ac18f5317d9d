// Stand-in for a renamed static helper of Compose UI geometry: toStringAsFixed(1) of a float.
package app.core;

/** Formats floats for toString output. */
public final class FloatFormat {

    private FloatFormat() {
    }

    /** The value rounded to one decimal, e.g. 1.25 gives "1.3" and 2.0 gives "2.0". */
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        float scaled = Math.round(value * 10f) / 10f;
        return String.valueOf(scaled);
    }
}
