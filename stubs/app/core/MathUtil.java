// Stand-in for a renamed static helper of ExoPlayer (Util.scaleLargeValue): value * multiplier / divisor without
// overflow, rounded as asked.
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtil {

    private MathUtil() {
    }

    public static long scale(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        if (value == 0 || multiplier == 0) {
            return 0;
        }
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor / multiplier), 0, roundingMode).longValue();
        }
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
