// Stand-in for a renamed R8 helper: the ordinal of an R8-unboxed enum (unboxed values start at 1; 0 is null).
package app.core;

public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }
}
