/*
 * The present-value case of Outcome: it always reports success, returns the wrapped OptionalValue
 * from getValue, and delegates equality, hashing and toString to that value.
 */
package app.core;

public final class OptionalPresent extends Outcome {
    public final OptionalValue value;

    public OptionalPresent(OptionalValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OptionalPresent) {
            return this.value.equals(((OptionalPresent) obj).value);
        }
        return false;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Adding the constant keeps this hash different from the bare value's hash.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final boolean isSuccess() {
        return true;
    }

    @Override
    public final String toString() {
        return DialogUtils.concat3("Optional.of(", this.value.toString(), ")");
    }
}
