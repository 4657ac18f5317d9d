package app.core;

/**
 * Pairs an int type with a value; both fields are final.
 */
public final class ValueHolder extends ValueBase {
    public final Object value;
    public final int type;

    public ValueHolder(int type, Object value) {
        this.value = value;
        this.type = type;
    }

    /** A holder of the value with type 0. */
    public ValueHolder(Object value) {
        this(0, value);
    }
}
