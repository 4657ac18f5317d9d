/*
 * Present case of an optional value. map applies a function and wraps its result, rejecting null
 * results. Equality and hash are based on the value. equals, hashCode and toString all call the
 * value, so it must not be null.
 */
package app.core;

public final class PresentOptional extends Outcome {
    public final Object value;

    public PresentOptional(Object x)
    { value = x; }

    @Override
    public final Outcome map(Function2 function) {
        Object newValue = function.apply(value);
        // A function that returns null throws here with this message, instead of producing a
        // present optional with no value.
        Preconditions3.checkNotNull(newValue, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(newValue);
    }
    @Override
    public final boolean isSuccess() {
        // Always true, since this class only models the present case.
        return true;
    }

    @Override
    public final Object getOrNull()
    { return value; }
    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional)
            return value.equals(((PresentOptional)object).value);
        return false;
    }
    /**
     * The constant offset is added to the value's own hash.
     */
    @Override
    public final int hashCode()
    { return value.hashCode() + 1502476572; }
    @Override
    public final String toString()
    { return DialogUtils.concat("Optional.of(", value.toString(), ")"); }
}
