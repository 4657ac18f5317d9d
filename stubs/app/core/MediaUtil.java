// Stand-in for a renamed class of ExoPlayer (media3-common): Util (SDK level, codec error codes, sample-time conversion).
package app.core;

import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Media helpers. */
public final class MediaUtil {

    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final Pattern CODEC_ERROR = Pattern.compile("^.*\\.error_(neg_)?(\\d+)$");

    private MediaUtil() {
    }

    /** The error code at the end of a MediaCodec diagnostic string, or 0 when there is none. */
    public static int parseErrorCode(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        Matcher matcher = CODEC_ERROR.matcher(diagnosticInfo);
        if (!matcher.matches()) {
            return 0;
        }
        String digits = matcher.group(2);
        if (digits == null) {
            return 0;
        }
        int value = Integer.parseInt(digits);
        return matcher.group(1) != null ? -value : value;
    }

    /** The duration in microseconds of the given number of samples at the sample rate. */
    public static long toDurationUs(long sampleCount, int sampleRate) {
        return scale(sampleCount, 1_000_000L, sampleRate);
    }

    /** value * multiplier / divisor without overflowing where the factors divide evenly. */
    private static long scale(long value, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return value / (divisor / multiplier);
        }
        if (divisor < multiplier && multiplier % divisor == 0) {
            return value * (multiplier / divisor);
        }
        return (long) (value * ((double) multiplier / divisor));
    }
}
