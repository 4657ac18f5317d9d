/*
 * Maps a number to a power of itself after clamping negative inputs to 0. Mode 0 takes the
 * exponent-th root and any other mode raises to the exponent.
 */
package app.core;

public final class PowerFunction extends AbstractFunction implements ComposeSource {
    public final int mode;
    public final double exponent;

    @Override
    public final Object apply(Object rawValue) {
        double value = ((Number)rawValue).doubleValue();
        // Clamping keeps fractional powers of negative inputs from yielding NaN: mode 1 with
        // exponent 2 maps -4 to 0.
        value = (value < 0.0)
                ? 0.0 : value;
        switch (mode) {
            case 0:
                // Example: with exponent 2, an input of 9 gives 9^0.5 = 3.
                value = Math.pow(value, (1.0 / exponent));
                break;
            default:
                value = Math.pow(value, exponent);
        }
        return value;
    }
    public PowerFunction(int mode, double exponent) {
        super(1);
        this.mode = mode;
        this.exponent = exponent;
    }
}
