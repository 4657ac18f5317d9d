package app.core;

/**
 * Final subclass that passes its two ints unchanged to IntBounds.
 */
public final class IntRangeValue extends IntBounds {
    public IntRangeValue(int first, int second) {
        super(first, second);
    }
}
