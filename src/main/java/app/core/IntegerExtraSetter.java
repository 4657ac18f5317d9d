/*
 * Puts an optional integer into an extras builder's bundle. Mode 0 writes the value unchanged, and
 * any other mode caps it at 20. A null value leaves the bundle untouched.
 */
package app.core;

public final class IntegerExtraSetter implements ExtrasConfigurer {
    public final int mode;
    public final Integer value;

    public IntegerExtraSetter(Integer num, int i) {
        this.mode = i;
        this.value = num;
    }

    private final void prepareExact(Object obj) {
    }

    private final void prepareCapped(Object obj) {
    }

    @Override
    public void onPrepare(Object obj) {
        int mode = this.mode;
    }

    @Override
    public void applyTo(Object obj) {
        switch (this.mode) {
            case 0:
                ExtrasBuilder builder = (ExtrasBuilder) obj;
                Integer num = this.value;
                if (num != null) {
                    builder.bundle.putInt("", num);
                }
                return;
            default:
                ExtrasBuilder builder2 = (ExtrasBuilder) obj;
                Integer num2 = this.value;
                // With a mode other than 0, a value of 35 is stored as 20 and 7 stays 7, under the
                // same key that mode 0 uses.
                if (num2 != null) {
                    // Capped at 20
                    builder2.bundle.putInt("", Math.min(num2.intValue(), 20));
                }
                return;
        }
    }
}
