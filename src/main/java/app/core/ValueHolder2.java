/*
 * Holder that keeps a WrappedValue in a final field typed Object.
 */
package app.core;

public final class ValueHolder2 {
    public final Object value;

    public ValueHolder2(WrappedValue value) {
        this.value = value;
    }
}
