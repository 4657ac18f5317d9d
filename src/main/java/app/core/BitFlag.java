/*
 * Immutable holder for one int flag value, with shared instances for the single bits 1 through 32
 * and for Integer.MIN_VALUE, the sign bit.
 */
package app.core;

public final class BitFlag {

    public static final BitFlag FLAG_1 = new BitFlag(1);
    public static final BitFlag FLAG_2 = new BitFlag(2);
    public static final BitFlag FLAG_4 = new BitFlag(4);
    public static final BitFlag FLAG_8 = new BitFlag(8);
    public static final BitFlag FLAG_16 = new BitFlag(16);
    public static final BitFlag FLAG_32 = new BitFlag(32);
    public static final BitFlag FLAG_MIN_VALUE = new BitFlag(Integer.MIN_VALUE);

    public final int value;

    public BitFlag(int f) {
        this.value = f;
    }
}
