/*
 * Turns each comparison into an int sign and maps it through fromSign to one of three shared tV0
 * states, so every compare call returns a shared state rather than this object.
 */
package app.core;

import java.util.Comparator;

import app.core.tV0;

public final class ComparisonChainImpl extends tV0 {
    @Override
    public final tV0 compareBooleans(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z, z2));
    }

    @Override
    public final tV0 compareBooleansReversed(boolean z, boolean z2) {
        // The arguments are swapped, so true sorts before false.
        return fromSign(Boolean.compare(z2, z));
    }

    @Override
    public final tV0 compareInts(int i, int i2) {
        return fromSign(Integer.compare(i, i2));
    }

    @Override
    public final tV0 compareWith(Object either, Object other, Comparator comparator) {
        return fromSign(comparator.compare(either, other));
    }

    @Override
    public final int a() {
        // This state always reports 0.
        return 0;
    }

    // Maps a comparison sign to the matching shared chain state
    public static final tV0 fromSign(int sign) {
        if (sign < 0) {
            return tV0.b;
        }
        return sign > 0 ? tV0.c : tV0.a;
    }
}
