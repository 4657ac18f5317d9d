// Stand-in for a renamed class of the Kotlin stdlib: kotlin.Result (boxed form).
package app.core;

/** Boxes the outcome of a suspend step: a value, or a Throwable when the step failed. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof Throwable;
    }

    @Override
    public String toString() {
        return isFailure() ? "Failure(" + value + ")" : String.valueOf(value);
    }
}
