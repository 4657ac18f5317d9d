// Stand-in for a renamed class of Guava: com.google.common.base.Optional.
package app.core;

/** An optional value: absent, or present with a non-null value. */
public abstract class Outcome {
    /** True when a value is present. */
    public boolean isSuccess() {
        return false;
    }

    /** The present value; subclasses override this or {@link #getOrNull()}. */
    public Object getValue() {
        return getOrNull();
    }

    public Object getOrNull() {
        return isSuccess() ? getValue() : null;
    }

    /** Applies the function to a present value; an absent value stays absent. */
    public Outcome map(Function2 function) {
        if (!isSuccess()) {
            return this;
        }
        Object result = function.apply(getValue());
        if (result == null) {
            throw new NullPointerException("the Function passed to Optional.transform() must not return null.");
        }
        return new PresentOptional(result);
    }
}
