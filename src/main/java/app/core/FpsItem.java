package app.core;

import android.util.Pair;

import java.util.Locale;

/**
 * A frame rate offered in a spinner: frames per second as numerator and denominator (for example
 * (1, 2) is one frame every two seconds). The spinner shows {@link #toString()}.
 */
public class FpsItem {
    /** The frame rate as a Pair of Integer numerator and denominator. */
    public final Pair<Integer, Integer> fps;
    /** Same as {@link #fps}. */
    public final Pair<Integer, Integer> value;

    public FpsItem(Pair<Integer, Integer> fps) {
        this.fps = fps;
        this.value = fps;
    }

    /** "5 fps", or "0.5 fps" for a fraction. */
    @Override
    public String toString() {
        int num = this.fps.first;
        int den = this.fps.second;
        if (den != 0 && num % den == 0) {
            return String.format(Locale.US, "%d fps", num / den);
        }
        double rate = den == 0 ? 0 : (double) num / den;
        return String.format(Locale.US, "%.2f fps", rate);
    }
}
