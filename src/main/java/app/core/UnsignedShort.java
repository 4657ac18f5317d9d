/*
 * Wraps a short read as unsigned, 0 to 65535. compareTo passes both values masked with 0xFFFF to
 * Preconditions5.h, and toString prints the masked value, so a stored -1 prints 65535. equals and
 * hashCode use the raw short, which agrees with the mask because the mask is one-to-one.
 */
package app.core;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(final short value) {
        this.value = value;
    }

    @Override
    public final int compareTo(final Object o) {
        final int value = ((UnsignedShort)o).value;
        return Preconditions5.h(this.value & 0xFFFF, value & 0xFFFF);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof UnsignedShort && this.value == ((UnsignedShort)o).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value & 0xFFFF);
    }
}
